package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.validierung.util.Cache;

/**
 * Base for rules that check only the Antrag read from the payload.
 */
public abstract class AbstractAntragValidatingRule extends Rule {

	public Result validate(Message message) {
		return validateAntrag(Cache.getAntrag(env(), message));
	}

	/**
	 * prueft den Antrag
	 */
	protected abstract Result validateAntrag(Antrag antrag);
}

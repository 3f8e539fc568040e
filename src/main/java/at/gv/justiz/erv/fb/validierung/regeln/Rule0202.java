/*
 * Same pattern as Rule0201 for the Firmenbuchreferenz: a non-blank Fr is checked by
 * PrzUtil.checkFr directly and a wrong one fails with the value as entered, while a blank one
 * passes.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.fb.util.PrzUtil;
import at.gv.justiz.fb.util.StringUtil;

/**
 * Eine angegebene Firmenbuchreferenz (Fr) muss das richtige Pruefzeichen haben.
 */
public class Rule0202 extends AbstractAntragValidatingRule {

	@Override
	protected Result validateAntrag(Antrag antrag) {
		String fr = antrag.getAntragsdaten().getFr();
		if (StringUtil.isGoodString(fr) && !PrzUtil.checkFr(fr)) {
			return result(fr);
		}
		return ok();
	}

}

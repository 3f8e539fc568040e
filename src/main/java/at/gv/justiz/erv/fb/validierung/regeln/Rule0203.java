package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.fb.util.StringUtil;

/**
 * Eine Firmenbuchreferenz (Fr) darf nur zusammen mit einer Firmenbuchnummer angegeben werden.
 */
public class Rule0203 extends AbstractAntragValidatingRule {

	@Override
	protected Result validateAntrag(Antrag antrag) {
		String fr = antrag.getAntragsdaten().getFr();
		if (StringUtil.isGoodString(fr) && !StringUtil.isGoodString(antrag.getAntragsdaten().getFn())) {
			return result(fr);
		}
		return ok();
	}

}

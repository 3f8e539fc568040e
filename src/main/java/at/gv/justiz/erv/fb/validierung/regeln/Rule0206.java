/*
 * Requires the first Firmenwortlaut line when no FN is given; both are tested with isGoodString,
 * so whitespace-only values count as missing. Only entry 0 is read, and gaps in later lines are
 * Rule0207's concern.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.fb.util.StringUtil;

/**
 * Ohne Firmenbuchnummer muss die erste Zeile des Firmenwortlauts angegeben sein.
 */
public class Rule0206 extends AbstractAntragValidatingRule {

	@Override
	protected Result validateAntrag(Antrag antrag) {
		if (!StringUtil.isGoodString(antrag.getAntragsdaten().getFn())
				&& !StringUtil.isGoodString(antrag.getAntragsdaten().getFirmenwortlaut()[0])) {
			return result();
		}
		return ok();
	}

}

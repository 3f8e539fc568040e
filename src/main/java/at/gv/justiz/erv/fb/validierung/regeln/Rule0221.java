/*
 * Accepts a non-blank Antragscode only if the whole value consists of capital letters and digits,
 * since String.matches anchors the pattern at both ends: "NEU1" passes, "Neu1" and "NEU-1" fail.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.fb.util.StringUtil;

/**
 * Ein angegebener Antragscode darf nur Grossbuchstaben und Ziffern enthalten.
 */
public class Rule0221 extends AbstractAntragValidatingRule {

	@Override
	protected Result validateAntrag(Antrag antrag) {
		String antragscode = antrag.getAntragsdaten().getAntragscode();
		// The blank test trims but the pattern does not, so " NEU1" fails on its leading space.
		if (StringUtil.isGoodString(antragscode) && !antragscode.matches("[A-Z0-9]+")) {
			return result(antragscode);
		}
		return ok();
	}

}

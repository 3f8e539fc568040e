/*
 * Accepts the Antragsdaten only when exactly one form is used: either no Fn together with both
 * Antragscode and Sitz, or an Fn with neither Antragscode nor Sitz.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.fb.util.StringUtil;

public class Rule0241 extends AbstractAntragValidatingRule {

	@Override
	protected Result validateAntrag(Antrag antrag) {
		boolean ok = false;
		// Any other mix, such as Fn together with Sitz, leaves ok false and yields result().
		if (!StringUtil.isGoodString(antrag.getAntragsdaten().getFn())) {
			if (StringUtil.isGoodString(antrag.getAntragsdaten().getAntragscode()) &&
				StringUtil.isGoodString(antrag.getAntragsdaten().getSitz())) {
				ok = true;
			}
		}
		else {
			if (StringUtil.isGoodString(antrag.getAntragsdaten().getFn()) &&
				!StringUtil.isGoodString(antrag.getAntragsdaten().getAntragscode()) &&
				!StringUtil.isGoodString(antrag.getAntragsdaten().getSitz())) {
				ok = true;
			}		
		}
	
		if (ok) {
			return ok();
		}
		else {
			return result();
		}
	}

}

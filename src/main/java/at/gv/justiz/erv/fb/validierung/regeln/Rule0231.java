/*
 * Rejects a Sitz holding a digit anywhere: "Wien" passes, "Wien 1" fails and is reported as
 * entered; a blank Sitz passes.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.fb.util.StringUtil;

/**
 * Ein angegebener Sitz darf keine Ziffer enthalten.
 */
public class Rule0231 extends AbstractAntragValidatingRule {

	@Override
	protected Result validateAntrag(Antrag antrag) {
		String sitz = antrag.getAntragsdaten().getSitz();
		if (StringUtil.isGoodString(sitz) && sitz.matches(".*[0-9].*")) {
			return result(sitz);
		}
		return ok();
	}

}

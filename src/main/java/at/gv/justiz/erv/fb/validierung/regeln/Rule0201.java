/*
 * Validates the Firmenbuchnummer's check letter through CheckAntragsdaten.checkFn, which hands it
 * to PrzUtil.checkFn; a blank or missing FN passes, and a wrong one is reported as entered.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.validierung.util.CheckAntragsdaten;
import at.gv.justiz.fb.util.StringUtil;

/**
 * Eine angegebene Firmenbuchnummer muss das richtige Pruefzeichen haben.
 */
public class Rule0201 extends AbstractAntragValidatingRule {

	@Override
	protected Result validateAntrag(Antrag antrag) {
		String fn = antrag.getAntragsdaten().getFn();
		if (StringUtil.isGoodString(fn) && !CheckAntragsdaten.checkFn(fn)) {
			return result(fn);
		}
		return ok();
	}

}

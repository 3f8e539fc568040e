package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.fb.util.StringUtil;

/**
 * Die Zeilen des Firmenwortlauts muessen von oben befuellt sein: nach einer leeren Zeile folgt
 * keine befuellte.
 */
public class Rule0207 extends AbstractAntragValidatingRule {

	@Override
	protected Result validateAntrag(Antrag antrag) {
		String[] zeilen = antrag.getAntragsdaten().getFirmenwortlaut();
		for (int i = 1; i < zeilen.length; i++) {
			if (StringUtil.isGoodString(zeilen[i]) && !StringUtil.isGoodString(zeilen[i - 1])) {
				return result();
			}
		}
		return ok();
	}

}

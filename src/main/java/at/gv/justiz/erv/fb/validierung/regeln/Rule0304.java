/*
 * For every attachment whose trimmed AnhangArt is not PDF, asks CheckExArchiv.checkPruefzeichen
 * whether the Pruefzeichen matches the external archive and its ID. The first mismatch ends the
 * loop and reports, as message parameters in this order, the Pruefzeichen, the archive ID and the
 * AnhangIdArchivreferenz.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.erv.fb.validierung.util.CheckExArchiv;

import java.util.List;

/**
 * Bei Anhängen, die kein PDF sind, muss das Prüfzeichen
 * zu Archiv und Archiv-ID passen.
 */
public class Rule0304 extends Rule implements RuleConstants {
	public Result validate(Message msg) {
		List doks = Cache.getDokumente(env(), msg);
		
		for(int i=0; i < doks.size(); i++) {
			Dokument dok = (Dokument) doks.get(i); 
			if(!dok.getAnhangArt().trim().equals("PDF")) {
				if(!CheckExArchiv.checkPruefzeichen(dok.getExtArchivPruefzeichen(),
													dok.getExtArchiv(),
													dok.getExtArchivId())) {
					return result(new Object[] { dok.getExtArchivPruefzeichen(), dok.getExtArchivId(),
							dok.getAnhangIdArchivreferenz() });
				}
			}			
		}
		return ok();
	}
}

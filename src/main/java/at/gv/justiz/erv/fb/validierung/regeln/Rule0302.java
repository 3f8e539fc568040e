/*
 * For every document whose trimmed AnhangArt is not PDF, the ExtArchiv value must pass
 * CheckExArchiv.check. The first document that does not is reported by its AnhangIdArchivreferenz,
 * and PDF attachments are skipped.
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
 * Bei Anhängen, die kein PDF sind, muss die Angabe zum externen Archiv
 * die Prüfung in CheckExArchiv bestehen.
 */
public class Rule0302 extends Rule implements RuleConstants {

	public Result validate(Message msg) {
		List doks= Cache.getDokumente(env(), msg);
		
		for(int i=0; i < doks.size(); i++) {
			Dokument dok = (Dokument) doks.get(i);
			
			// The comparison is case-sensitive, so only the exact string PDF, after trimming,
			// counts as a PDF attachment.
			if(!dok.getAnhangArt().trim().equals("PDF")) {
				if(!CheckExArchiv.check(dok.getExtArchiv())) {
					return result(dok.getAnhangIdArchivreferenz());
				}				
			}
		}
		
		return ok();
	}

}

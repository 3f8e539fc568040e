/*
 * Walks the cached Dokumente and demands an external Archiv-ID for every one whose Anhang-Art,
 * trimmed, is not "PDF", such as the "AREF" kind built from archive references. The first one
 * lacking it fails with its archive reference's Anhang-ID; a blank ID counts as missing.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.fb.util.StringUtil;

import java.util.List;

/**
 * Bei Anhängen, die kein PDF sind, muss eine Archiv-ID angegeben sein.
 */
public class Rule0303 extends Rule implements RuleConstants {

	public Result validate(Message msg) {
		List doks = Cache.getDokumente(env(), msg);
		
		for(int i=0; i < doks.size(); i++) {
			Dokument dok = (Dokument) doks.get(i);
			
			if(!dok.getAnhangArt().trim().equals("PDF")) {
				if(!StringUtil.isGoodString(dok.getExtArchivId())) {
					return result(dok.getAnhangIdArchivreferenz());
				}				
			}
		}
		
		return ok();
	}

}

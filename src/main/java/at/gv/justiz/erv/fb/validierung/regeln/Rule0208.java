/*
 * Rejects annual-accounts document types when no FN is given. The FN test comes first, so with an
 * FN the Dokumente are never fetched from the Cache; otherwise the list is walked and the first
 * matching type fails.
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
 * Die Dokumenttypen 48, 49, 70, 73, 127 und 128 (Jahresabschluss) duerfen nur zu einer
 * angegebenen Firmenbuchnummer eingebracht werden.
 */
public class Rule0208  extends Rule implements RuleConstants {
	
	public Result validate(Message msg) {
		if (StringUtil.isGoodString(Cache.getAntrag(env(), msg).getAntragsdaten().getFn())) {
			return ok();
		}
		List dokumente = Cache.getDokumente(env(), msg);

		for (int i=0; i < dokumente.size(); i++) {
			// Null entries in the list are skipped rather than cast.
			if(dokumente.get(i)!=null) {
				Dokument dok = (Dokument)dokumente.get(i);				
				if(dok.getDokTyp()==48 || dok.getDokTyp()==49 || dok.getDokTyp()==70 || 
						dok.getDokTyp()==73 || dok.getDokTyp()==127 || dok.getDokTyp()==128) {
					// The type is reported as text, e.g. 48 becomes "48".
					return result(dok.getDokTyp() + "");
				}	
			}		
		}
		
		return ok();
	}

}

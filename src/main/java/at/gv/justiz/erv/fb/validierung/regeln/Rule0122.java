/*
 * Requires all documents of type 48, 70 and 73 to share one Groessenklasse. The first non-empty
 * value seen becomes the reference. A later document with a different value, or any such document
 * without a value, is reported by its AnhangIdMetadaten.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

/**
 * Die Dokumenttypen 48, 70 und 73
 * müssen die gleiche Größenklasse haben
 */
public class Rule0122  extends Rule implements RuleConstants {
	
	public Result validate(Message msg) {
		List dokumente = Cache.getDokumente(env(), msg);
		
		String gkl = null;
		
		for (int i=0; i < dokumente.size(); i++) {
			if(dokumente.get(i)!=null) {
				Dokument dok = (Dokument)dokumente.get(i);				
				
				if(dok.getDokTyp() == 48 || dok.getDokTyp() == 70 || dok.getDokTyp() == 73) {
				
					if((dok.getGroessenKlasse()==null || "".equals(dok.getGroessenKlasse())))
						return result(dok.getAnhangIdMetadaten());
					
					String groessenKlasse = dok.getGroessenKlasse();
					
					if(gkl == null)
						gkl = groessenKlasse;
					else {
						// This is a plain equals, so "G" and "g" differ. Example: the values G, G,
						// M fail at the third document.
						if(!gkl.equals(groessenKlasse)) {
							return result(dok.getAnhangIdMetadaten());
						}				
					}
				}			
			}						
		}
		
		return ok();
	}

}

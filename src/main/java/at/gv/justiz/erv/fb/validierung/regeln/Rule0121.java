/*
 * Requires each document of type 48, 70 or 73 to carry a Groessenklasse of exactly G, M or K. The
 * first document that lacks one or has another value is reported by its AnhangIdMetadaten.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

/**
 * für die Dokumenttypen 48, 70 und 73 muss die Groessenklasse
 * G, M oder K sein
 */
public class Rule0121  extends Rule implements RuleConstants {
	
	public Result validate(Message msg) {
		List dokumente = Cache.getDokumente(env(), msg);

		for (int i=0; i < dokumente.size(); i++) {
			if(dokumente.get(i)!=null) {
				Dokument dok = (Dokument)dokumente.get(i);				
				
				if(dok.getDokTyp()==48 || dok.getDokTyp()==70 || dok.getDokTyp()==73) {
					
					String gkl = dok.getGroessenKlasse();
					
					if (gkl == null || "".equals(gkl))
						return result(dok.getAnhangIdMetadaten());
					
					// The comparison is case-sensitive and untrimmed, so "g" or "G " fails.
					if (!"G".equals(gkl) && !"M".equals(gkl) && !"K".equals(gkl))
						return result(dok.getAnhangIdMetadaten());
				}			
			}						
		}
		
		return ok();
	}

}

/*
 * Rejects any document that is not of type 48, 70 or 73 but has a Groessenklasse set, reporting
 * the first such document by its AnhangIdMetadaten.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

/**
 * für Dokumenttypen, die nicht 48, 70 oder 73 sind,
 * darf die Groessenklasse nicht befüllt sein
 */
public class Rule0120  extends Rule implements RuleConstants {
	
	public Result validate(Message msg) {
		List dokumente = Cache.getDokumente(env(), msg);
		
		for (int i=0; i < dokumente.size(); i++) {
			if(dokumente.get(i)!=null) {
				Dokument dok = (Dokument)dokumente.get(i);				
				
				if(dok.getDokTyp()!=48 && dok.getDokTyp()!=70 && dok.getDokTyp()!=73) {
					// Null and the empty string count as unset; any other value, including spaces
					// alone, fails the rule.
					if(dok.getGroessenKlasse()!=null && !("".equals(dok.getGroessenKlasse()))) {
						return result(dok.getAnhangIdMetadaten());
					}
				}								
			}						
		}
		
		return ok();
	}

}

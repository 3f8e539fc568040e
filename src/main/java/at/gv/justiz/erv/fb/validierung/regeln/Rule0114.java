/*
 * Passes only if no document outside types 48, 49, 70, 73, 127 and 128 carries a Bilanzstichtag;
 * the first document that does is reported by its AnhangIdMetadaten.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

/**
 * Bei Dokumenttypen außer 48, 49, 70, 73, 127 und 128 muss das Feld Bilanzstichtag leer sein
 */
public class Rule0114  extends Rule implements RuleConstants {
	
	public Result validate(Message msg) {
		List dokumente = Cache.getDokumente(env(), msg);

		for (int i=0; i < dokumente.size(); i++) {
			if(dokumente.get(i)!=null) {
				Dokument dok = (Dokument)dokumente.get(i);				
				// Null or the empty string counts as unset, while whitespace alone counts as set
				// because nothing is trimmed.
				if((dok.getDokTyp()!=48 && dok.getDokTyp()!=49 && dok.getDokTyp()!=70 && dok.getDokTyp()!=73 && dok.getDokTyp()!=127 && dok.getDokTyp()!=128) 
						&& (dok.getBilanzStichtag()!=null && !("".equals(dok.getBilanzStichtag())))) {
					return result(dok.getAnhangIdMetadaten());
				}	
			}		
		}
		
		return ok();
	}

}

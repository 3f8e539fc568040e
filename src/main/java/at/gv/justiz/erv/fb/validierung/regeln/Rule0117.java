package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.erv.fb.validierung.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Die Dokumenttypen 49, 127 und 128 müssen den gleichen Bilanzstichtag haben
 */
public class Rule0117  extends Rule implements RuleConstants {
	
	public Result validate(Message msg) {
		List dokumente = Cache.getDokumente(env(), msg);
		
		// The first Bilanzstichtag among types 49, 127 and 128 is the reference that all later
		// ones must match. A missing or invalid date fails. With none or one such document the rule
		// passes otherwise.
		Date stichtag = null;
		
		for (int i=0; i < dokumente.size(); i++) {
			if(dokumente.get(i)!=null) {
				Dokument dok = (Dokument)dokumente.get(i);
		
				if(dok.getDokTyp() == 49 || dok.getDokTyp() == 127 || dok.getDokTyp() == 128) {
					
					if((dok.getBilanzStichtag()==null || "".equals(dok.getBilanzStichtag())))
						return result(dok.getAnhangIdMetadaten());
					
					Date bilanzstichtag = Util.parseDate(dok.getBilanzStichtag());
					if(bilanzstichtag == null)
						return result(dok.getAnhangIdMetadaten());
					
					if(stichtag == null)
						stichtag = bilanzstichtag;
					else {
						// Dates are compared by formatted calendar day, so different times on the
						// same day count as equal.
						SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
						
						if(!sdf.format(stichtag).equals(sdf.format(bilanzstichtag))) {
							return result(dok.getAnhangIdMetadaten());
						}
					}
				}
			}						
		}
		
		return ok();
	}

}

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
 * Die Dokumenttypen 48, 70 und 73 brauchen ein Datum und müssen alle das gleiche Datum haben
 */
public class Rule0116  extends Rule implements RuleConstants {
	
	public Result validate(Message msg) {
		List dokumente = Cache.getDokumente(env(), msg);
				
		// The first date found among types 48, 70 and 73 becomes the reference, and every later
		// one must match it. A missing or invalid date fails. With none or one such document the
		// rule passes otherwise.
		Date stichtag = null;
		
		for (int i=0; i < dokumente.size(); i++) {
			if(dokumente.get(i)!=null) {
				Dokument dok = (Dokument)dokumente.get(i);
		
				if(dok.getDokTyp() == 48 || dok.getDokTyp() == 70 || dok.getDokTyp() == 73) {					
					if((dok.getBilanzStichtag()==null || "".equals(dok.getBilanzStichtag())))
						return result(dok.getAnhangIdMetadaten());
					
					Date bilanzstichtag = Util.parseDate(dok.getBilanzStichtag());
					if(bilanzstichtag == null)
						return result(dok.getAnhangIdMetadaten());
					
					if(stichtag == null)
						stichtag = bilanzstichtag;
					else {
						// Dates are compared as yyyyMMdd strings, so a difference in time of day
						// alone does not fail the rule.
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

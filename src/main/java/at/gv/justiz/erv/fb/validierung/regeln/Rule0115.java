/*
 * Checks that each document of type 48, 49, 70, 73, 127 or 128 has a Bilanzstichtag that
 * Util.parseDate accepts and that falls on or before today. Both dates are cut to whole days by
 * formatting and re-parsing with yyyyMMdd, and midnight of tomorrow serves as the exclusive limit.
 * The first failing document is reported by its AnhangIdMetadaten.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.erv.fb.validierung.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bei den Dokumenttypen 48, 49, 70, 73, 127 und 128 muss ein gültiger Bilanzstichtag
 * angegeben sein, der nicht nach dem heutigen Tag liegt.
 */
public class Rule0115  extends Rule implements RuleConstants {


	public Result validate(Message msg) {
		List dokumente = Cache.getDokumente(env(), msg);
		
		for (int i=0; i < dokumente.size(); i++) {
			if(dokumente.get(i)!=null) {
				Dokument dok = (Dokument)dokumente.get(i);
				
		
				if(dok.getDokTyp()==48 || dok.getDokTyp()==49 || dok.getDokTyp()==70 || 
						dok.getDokTyp()==73 || dok.getDokTyp()==127 || dok.getDokTyp()==128) {
					
					if((dok.getBilanzStichtag()==null || "".equals(dok.getBilanzStichtag())))
						return result(dok.getAnhangIdMetadaten());
					
					Date bilanzstichtag = Util.parseDate(dok.getBilanzStichtag());
					if(bilanzstichtag == null) {
						return result(dok.getAnhangIdMetadaten());
					}
				
					// Round-tripping through yyyyMMdd drops the time of day, so a stichtag with a
					// time later today still compares as today.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				
					Date stichtag = null;
					Date heute =null;
					try {
						stichtag = sdf.parse(sdf.format(bilanzstichtag));
						heute =  sdf.parse(sdf.format(new Date()));
					} catch (ParseException e) {
						return result(dok.getAnhangIdMetadaten());
					}
				
					// Moving the limit to tomorrow lets before() accept today: a stichtag on
					// today's date is before tomorrow and passes, while one on tomorrow's date is
					// not and fails.
					heute = addDays(heute, 1);
				
					if(!stichtag.before(heute))
						return result(dok.getAnhangIdMetadaten());
				}			
			}						
		}
		
		return ok();
	}

	/**
	 * Shared by addDays, which resets it to the given date on every call before adding the days.
	 */
	private Calendar cal = Calendar.getInstance();
	private Date addDays(Date dat, int t) {
		cal.setTime(dat);
		cal.add(Calendar.DATE, t);
		
		return cal.getTime();
	}
	
}

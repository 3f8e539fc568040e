/*
 * Rejects a Konvolut in which any of the document types 48, 49, 70, 73, 127 or 128 appears more
 * than once. The documents come from Cache.getDokumente for the message, and each of the six types
 * has its own counter. The first repeat ends the check, reporting the type and the trimmed
 * AnhangIdMetadaten of the second occurrence.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

/**
 * Die Dokumenttypen 48, 49, 70, 73, 127 und 128 dürfen in einem Konvolut
 * jeweils nur einmal vorkommen.
 */
public class Rule0113  extends Rule implements RuleConstants {
	
	public Result validate(Message msg) {
		List dokumente = Cache.getDokumente(env(), msg);

		// There is one counter per guarded type; any other type falls through the switch and is
		// never counted.
		int typ48 = 0;
		int typ49 = 0;
		int typ70 = 0;
		int typ73 = 0;
		int typ127 = 0;
		int typ128 = 0;
	
		// Null entries in the list are skipped. Example: types 48, 49, 48 bring typ48 to 2 at the
		// third document, which is the one reported.
		for (int i=0; i < dokumente.size(); i++) {
			if(dokumente.get(i)!=null) {
				Dokument dok = (Dokument)dokumente.get(i);				
				
				switch (dok.getDokTyp()) {
				case (48):
					if(++typ48>1) return result(new Object[] { new Integer(dok.getDokTyp()), dok.getAnhangIdMetadaten().trim() } );
					break;
				case (49):
					if(++typ49>1) return result(new Object[] { new Integer(dok.getDokTyp()), dok.getAnhangIdMetadaten().trim() } );
					break;
				case (70):
					if(++typ70>1) return result(new Object[] { new Integer(dok.getDokTyp()), dok.getAnhangIdMetadaten().trim() } );
					break;
				case (73):
					if(++typ73>1) return result(new Object[] { new Integer(dok.getDokTyp()), dok.getAnhangIdMetadaten().trim() } );
					break;
				case (127):
					if(++typ127>1) return result(new Object[] { new Integer(dok.getDokTyp()), dok.getAnhangIdMetadaten().trim() } );
					break;
				case (128):
					if(++typ128>1) return result(new Object[] { new Integer(dok.getDokTyp()), dok.getAnhangIdMetadaten().trim() } );					
					break;
				}				
			}
		}
		
		return ok();
	}

}

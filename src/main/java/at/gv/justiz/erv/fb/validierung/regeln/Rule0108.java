/*
 * Counterpart of Rule0105: documents of any type outside the eight listed types must have no
 * signatories. Null entries in the cached list are skipped, and the first document with a
 * non-empty signatory list fails with its type as a string.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0108
        extends Rule implements RuleConstants {

    /**
     * 
     * @see at.gv.justiz.erv.commons.validation.api.Rule#validate(at.gv.justiz.erv.commons.validation.api.Message)
     */
    public Result validate(final Message message) {
      
        List dokumente = Cache.getDokumente(env(), message);
        Dokument dok;

        for (int i = 0; i < dokumente.size(); i++) {
            if (dokumente.get(i) != null) {
                dok = (Dokument) dokumente.get(i);
                if (dok.getDokTyp() != 48 && dok.getDokTyp() != 49 && dok.getDokTyp() != 51 && dok.getDokTyp() != 70 && dok.getDokTyp() != 73 && dok.getDokTyp() != 127 && dok.getDokTyp() != 128 && dok.getDokTyp() != 124) {
                    // A null signatory list counts the same as an empty one and passes.
                    if ( dok.getUnterzeichnende() != null  &&   dok.getUnterzeichnende().size() > 0  ) {
                        return result(dok.getDokTyp() + "" );
                    }
                }
            }
        }
        
        return ok();
    }
}

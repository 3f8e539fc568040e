/*
 * Requires at least one signatory on each document whose type is one of eight listed types (48,
 * 49, 51, 70, 73, 124, 127, 128). Documents come from the shared Cache, and null entries are
 * skipped.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0105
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
                if ((dok.getDokTyp() == 48 || dok.getDokTyp() == 49
                        || dok.getDokTyp() == 51 || dok.getDokTyp() == 70
                        || dok.getDokTyp() == 73 || dok.getDokTyp() == 127
                        || dok.getDokTyp() == 128 || dok.getDokTyp() == 124)) {

                    // A null signatory list and an empty one are treated alike. The first such
                    // document ends the check, with its type number as a string as the result
                    // parameter, for example "70".
                    if (dok.getUnterzeichnende() == null
                            || dok.getUnterzeichnende().size() == 0) {
                        return result(dok.getDokTyp() + "");

                    }
                }
            }
        }
        return ok();
    }
}

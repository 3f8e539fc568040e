/*
 * For documents of the eight types also listed in Rule0105, checks each signatory that has an
 * FnrKomplementär: that signatory's FirmennameKomplZ1 must be accepted by StringUtil.isGoodString.
 * Documents without signatories are passed over here; their absence is what Rule0105 tests.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.model.Unterzeichnender;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.fb.util.StringUtil;

import java.util.List;

public class Rule0106
        extends Rule implements RuleConstants {

    /**
     * 
     * @see at.gv.justiz.erv.commons.validation.api.Rule#validate(at.gv.justiz.erv.commons.validation.api.Message)
     */
    public Result validate(final Message message) {

        List dokumente = Cache.getDokumente(env(), message);
        Dokument dok;
        Unterzeichnender unt;

        for (int i = 0; i < dokumente.size(); i++) {
            if (dokumente.get(i) != null) {
                dok = (Dokument) dokumente.get(i);
                if ((dok.getDokTyp() == 48 || dok.getDokTyp() == 49
                        || dok.getDokTyp() == 51 || dok.getDokTyp() == 70
                        || dok.getDokTyp() == 73 || dok.getDokTyp() == 127
                        || dok.getDokTyp() == 128 || dok.getDokTyp() == 124)) {

                    if (dok.getUnterzeichnende() != null
                            && dok.getUnterzeichnende().size() > 0) {
                        for (int j = 0; j < dok.getUnterzeichnende().size(); j++) {
                            unt = (Unterzeichnender) dok.getUnterzeichnende().get(
                                    j);
                            // Only a number that is non-blank after trim triggers the name check,
                            // so a number consisting only of spaces counts as absent.
                            if (unt.getFnrKomplementär().trim().length() > 0) {
                                if (!StringUtil.isGoodString(unt.getFirmennameKomplZ1())) {
                                    // Fails at the first offending signatory, reporting the
                                    // document's metadata attachment id rather than its type.
                                    return result(dok.getAnhangIdMetadaten());
                                }
                            }
                        }
                    }
                }
            }
        }
        return ok();
    }
}

/*
 * For documents of the eight types also listed in Rule0105, each signatory's non-blank
 * FnrKomplementär is checked with CheckAntragsdaten.checkFn. The first number that fails ends the
 * rule. Both the number and the document's metadata attachment id go into the result as two
 * parameters, in that order.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.model.Unterzeichnender;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.erv.fb.validierung.util.CheckAntragsdaten;

import java.util.List;

public class Rule0107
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
                if ((dok.getDokTyp() == 48 || dok.getDokTyp() == 49 || dok.getDokTyp() == 51 || dok.getDokTyp() == 70 || dok.getDokTyp() == 73 || dok.getDokTyp() == 127 || dok.getDokTyp() == 128 || dok.getDokTyp() == 124)) {

                    if (dok.getUnterzeichnende() != null && dok.getUnterzeichnende().size() > 0) {
                        for (int j = 0; j < dok.getUnterzeichnende().size(); j++) {
                            unt = (Unterzeichnender) dok.getUnterzeichnende().get(j);
                            // Blank numbers skip the check, so an absent number never fails here.
                            if (unt.getFnrKomplementär().trim().length() > 0) {
                               
                                if (!CheckAntragsdaten.checkFn(unt.getFnrKomplementär())) {
                                    // The untrimmed value is passed both to checkFn and into the
                                    // result, so any surrounding spaces reach checkFn as given.
                                    return result(new Object[] { unt.getFnrKomplementär(), dok.getAnhangIdMetadaten()  });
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

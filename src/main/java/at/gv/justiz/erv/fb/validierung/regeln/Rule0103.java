/*
 * Checks how many documents of type 11 a message carries, compared with its other documents. Each
 * cached Dokument is sorted into type 11, a fixed list of uncounted types, or the rest, and the
 * two counters decide the result.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0103
        extends Rule implements RuleConstants {

    /**
     * 
     * @see at.gv.justiz.erv.commons.validation.api.Rule#validate(at.gv.justiz.erv.commons.validation.api.Message)
     */
    @Override
    public Result validate(final Message message) {

        List doks = Cache.getDokumente(env(), message);
        int counter11 = 0;
        int counterRest = 0;
        
        for (int i = 0; i < doks.size(); i++) {
            Dokument dok = (Dokument) doks.get(i);
            // The listed types from 27 to 130 fall through to break and change neither counter.
            switch (dok.getDokTyp()) {
            case 11:
                counter11++;
                break;
            case 27:
            case 36:
            case 37:
            case 48:
            case 49:
            case 51:
            case 69:
            case 70:
            case 72:
            case 73:
            case 118:
            case 124:
            case 127:
            case 128:
            case 129:
            case 130:
                break;

            default:
                counterRest++;
                break;
            }
        }

           // With no other documents, zero or one type-11 document passes; with other documents,
           // exactly one is needed. Example: types 11 and 48 give counter11 1 and counterRest 0,
           // so the message passes. Type 5 alone gives counterRest 1 and counter11 0, so it fails,
           // and two type-11 documents fail in either branch.
           if (counterRest == 0) {
               if (counter11 <= 1) {
                return ok();
                }
            return result();
        }
        else if (counter11 == 1) {
            return ok();
        }
        return result();

    }
}

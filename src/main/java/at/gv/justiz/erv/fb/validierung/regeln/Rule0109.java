/*
 * For documents of the eight listed types, each signatory's DatumUnterschrift must parse as a
 * yyyy-MM-dd date that is not later than now. The loop fails at the first date that does not parse
 * or lies in the future, reporting the document's metadata attachment id. Documents without
 * signatories pass.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.model.Unterzeichnender;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Rule0109
        extends Rule implements RuleConstants {

    /**
     * 
     * @see at.gv.justiz.erv.commons.validation.api.Rule#validate(at.gv.justiz.erv.commons.validation.api.Message)
     */
    public Result validate(final Message message) {

        List dokumente = Cache.getDokumente(env(), message);
        Date datum;
        Dokument dok;
        Unterzeichnender u;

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
                            u = (Unterzeichnender) dok.getUnterzeichnende().get(j);

                            // A date that parse cannot read comes back as null and fails.
                            datum = this.parse(u.getDatumUnterschrift());
                            if (datum == null) {
                                return result(dok.getAnhangIdMetadaten());
                            }
                            // The parsed value is midnight at the start of that day in the default
                            // time zone. Today's date therefore passes at any time of day, while
                            // tomorrow's fails.
                            if (datum.after(new Date())) {
                                return result(dok.getAnhangIdMetadaten());
                            }

                        }
                    }
                }
            }
        }
        return ok();

    }

    /**
     * A new SimpleDateFormat per call avoids sharing the class, which is not thread-safe. Its
     * default lenient mode rolls out-of-range fields over, so day 30 of month 02 becomes a day in
     * March. parse(String) stops after the date, so trailing text is ignored.
     */
    private Date parse(String datum) {

        Locale loc = new Locale("de", "AT");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", loc);
        Date date = null;
        try {
            date = dateFormat.parse(datum);
        } catch (ParseException e) {
            // ungültiges Datum liefert null
        }
        return date;
    }
}

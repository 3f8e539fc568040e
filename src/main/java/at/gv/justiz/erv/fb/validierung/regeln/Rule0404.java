/*
 * Validates the Einschreiter's BIC with the BIC class. An invalid value yields the parameters BIC
 * and ungueltig, and any exception while parsing or reading it yields BIC and fehlerhaft.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.brz.bjuvj.sepa.bic.BIC;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.validierung.util.Cache;

public class Rule0404 extends Rule implements RuleConstants {

  /**
   * Prüfung, ob BIC gültig ist
   */
  public Result validate(Message msg) {
    Antrag antrag = Cache.getAntrag(env(), msg);

    // Exceptions land in the catch, so the second parameter tells an unparsable BIC apart from a
    // parsed one that isValid rejects.
    try {
      BIC bic = BIC.valueOf(antrag.getEinschreiter().getBIC());
      if (bic.isValid()) {
        return ok();
      } else {
        return result(new String[] {antrag.getEinschreiter().getBIC(), "ungueltig"});
      }
    } catch (Exception ex) {
      return result(new String[] {antrag.getEinschreiter().getBIC(), "fehlerhaft"});
    }
  }
}

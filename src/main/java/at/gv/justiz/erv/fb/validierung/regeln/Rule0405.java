/*
 * Parses the Einschreiter's IBAN and passes only if KontoUtil.isEinziehungskontoErlaubt allows it.
 * A refused account is reported with the text nicht erlaubt - Gerichtskonto, and any exception
 * with fehlerhaft, each alongside the raw IBAN string.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.brz.bjuvj.sepa.iban.IBAN;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import brz.vaha.util.KontoUtil;

public class Rule0405 extends Rule implements RuleConstants {

  public Result validate(Message msg) {
    Antrag antrag = Cache.getAntrag(env(), msg);
    
    try {
      IBAN iban=IBAN.valueOf(antrag.getEinschreiter().getIBAN());
      if (KontoUtil.isEinziehungskontoErlaubt(iban)) {
        return ok();
      } else {
        return result(new String[] {antrag.getEinschreiter().getIBAN(), "nicht erlaubt - Gerichtskonto"});
      }
    } catch (Exception ex) {
      return result(new String[] {antrag.getEinschreiter().getIBAN(), "fehlerhaft"});
    }
  }
}

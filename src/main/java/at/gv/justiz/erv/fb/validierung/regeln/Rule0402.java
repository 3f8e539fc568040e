/*
 * Requires the message's Anschriftcode to match the Einschreiter code of the Antrag, ignoring
 * case. Surrounding whitespace is trimmed on the message side only. On a mismatch the Einschreiter
 * code is reported.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.validierung.util.Cache;

public class Rule0402 extends Rule implements RuleConstants {

  public Result validate(Message msg) {
    Antrag antrag = Cache.getAntrag(env(), msg);

    if ((msg.getAnschriftcode().trim() != null)
            && (msg.getAnschriftcode().trim().equalsIgnoreCase(antrag.getEinschreiter().getCode()))) {
      return ok();
    } else {
      return result(antrag.getEinschreiter().getCode());
    }
  }

}

/*
 * Passes when CheckAntragsdaten.checkEinschreiterCode accepts the Einschreiter code of the cached
 * Antrag; otherwise that code is reported as the message parameter.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.erv.fb.validierung.util.CheckAntragsdaten;

public class Rule0401 extends Rule implements RuleConstants {

  public Result validate(Message msg) {
    Antrag antrag = Cache.getAntrag(env(), msg);

    if (CheckAntragsdaten.checkEinschreiterCode(antrag.getEinschreiter().getCode())) {
      return ok();
    } else {
      return result(antrag.getEinschreiter().getCode());
    }
  }

}

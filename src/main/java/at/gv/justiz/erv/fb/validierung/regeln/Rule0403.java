/*
 * Fails with result() and no detail when the Einschreiter gives no BIC or only whitespace, and
 * passes otherwise; the Antrag comes from the Cache, so it is built once for all rules sharing the
 * env.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.fb.util.StringUtil;

public class Rule0403 extends Rule implements RuleConstants {

  /**
   * Prüfung, ob ein BIC angegeben ist; erst dann prüft Rule0404 ihn.
   */
  public Result validate(Message msg) {
    Antrag antrag = Cache.getAntrag(env(), msg);

    if (StringUtil.isGoodString(antrag.getEinschreiter().getBIC())) {
      return ok();
    } else {
      return result();
    }
  }

}

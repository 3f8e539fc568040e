/*
 * Looks at every DOKUMENT part of the message and stops at the first whose content type is not
 * exactly application/pdf, reporting that part's Anhang-ID; a message without documents passes.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;

import java.util.Collection;
import java.util.Iterator;

/**
 * Jeder Dokumentanhang muss den Content-Type application/pdf haben.
 */
public class Rule0003 extends Rule implements RuleConstants {

	public Result validate(Message msg) {
		Collection parts = Messages.getPartsWithArt(msg, PartArt.DOKUMENT);

		for (Iterator it = parts.iterator(); it.hasNext();) {
			Part p = (Part) it.next();
			// The constant is on the left so a null content type counts as a failure; the match is
			// exact and case-sensitive, so "application/pdf; charset=binary" fails too.
			if (!"application/pdf".equals(p.getContentType())) {
				return result(p.getAnhangId());
			}
		}
		return ok();
	}

}

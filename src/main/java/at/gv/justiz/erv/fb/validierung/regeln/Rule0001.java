/*
 * Rejects a message that carries no payload: when Messages.getPayload yields null the rule answers
 * with result() and no detail, while any payload, whatever its content, passes here.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;

/**
 * Die Nachricht muss einen Payload (Antragsdaten) enthalten.
 */
public class Rule0001 extends Rule implements RuleConstants {

	public Result validate(Message msg) {
		if (Messages.getPayload(msg) != null) {
			return ok();
		}
		return result();
	}

}

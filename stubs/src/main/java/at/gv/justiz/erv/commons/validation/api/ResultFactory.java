// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

import java.text.MessageFormat;
import java.util.Properties;

/** Builds a failed result whose text is the rule's MessageFormat pattern filled with the params. */
public class ResultFactory {

	private final Properties texts;

	ResultFactory(Properties texts) {
		this.texts = texts;
	}

	public Result makeResult(String ruleId, Object[] params) {
		return new Result(ruleId, false, MessageFormat.format(texts.getProperty(ruleId, ruleId), params));
	}
}

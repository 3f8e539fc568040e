// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.Map;

/** One check of a message. The validation that runs it hands it the shared env and its texts. */
public abstract class Rule {

	/** The rule id: the class's simple name. */
	protected String id = getClass().getSimpleName();

	Map<Object, Object> env;
	ResultFactory resultFactory;

	public abstract Result validate(Message message);

	/**
	 * @return the map that all rules share during one validate call.
	 */
	protected Map<Object, Object> env() {
		return env;
	}

	protected Result ok() {
		return new Result(id, true, null);
	}

	/**
	 * @return the failure of this rule, its text filled with the params.
	 */
	protected Result result(Object... params) {
		return resultFactory.makeResult(id, params);
	}
}

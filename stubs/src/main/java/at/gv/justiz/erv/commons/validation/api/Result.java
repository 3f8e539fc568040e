// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

/** The outcome of one rule: its id, whether it passed, and its text. */
public class Result {

	private final String ruleId;
	private final boolean ok;
	private final String text;

	public Result(String ruleId, boolean ok, String text) {
		this.ruleId = ruleId;
		this.ok = ok;
		this.text = text;
	}

	public String getRuleId() {
		return ruleId;
	}

	public boolean isOk() {
		return ok;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return ruleId + ": " + text;
	}
}

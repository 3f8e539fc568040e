// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

public class RuleException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public RuleException(String message, Throwable cause) {
		super(message, cause);
	}

	public RuleException(Throwable cause) {
		super(cause);
	}
}

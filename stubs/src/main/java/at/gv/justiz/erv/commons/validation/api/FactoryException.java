// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

public class FactoryException extends Exception {

	private static final long serialVersionUID = 1L;

	public FactoryException(String message) {
		super(message);
	}
}

// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.List;

/** A result that also carries a list of details, such as schema errors. */
public class ResultWithExtendedInfo extends Result {

	private final List<?> extendedInfo;

	public ResultWithExtendedInfo(Result result, List<?> extendedInfo) {
		super(result.getRuleId(), result.isOk(), result.getText());
		this.extendedInfo = extendedInfo;
	}

	public List<?> getExtendedInfo() {
		return extendedInfo;
	}

	@Override
	public String toString() {
		return super.toString() + " " + extendedInfo;
	}
}

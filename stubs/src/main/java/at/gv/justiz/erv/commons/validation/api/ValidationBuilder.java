// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidationBuilder {

	private final List<Rule> rules = new ArrayList<Rule>();
	private final Map<Rule, List<Rule>> prerequisites = new HashMap<Rule, List<Rule>>();
	private Version version;
	private ResultFactory resultFactory;

	public void addRule(Rule rule) {
		rules.add(rule);
	}

	/**
	 * The dependent runs only when the prerequisite ran and passed.
	 */
	public void addDependency(Rule prerequisite, Rule dependent) {
		prerequisites.computeIfAbsent(dependent, r -> new ArrayList<Rule>()).add(prerequisite);
	}

	public void setVersion(Version version) {
		this.version = version;
	}

	public void setResultFactory(ResultFactory resultFactory) {
		this.resultFactory = resultFactory;
	}

	public Validation makeValidation() {
		for (Rule rule : rules)
			rule.resultFactory = resultFactory;
		return new Validation(version, rules, prerequisites);
	}
}

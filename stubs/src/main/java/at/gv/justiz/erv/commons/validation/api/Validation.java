// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Runs the rules in the order they were added and collects the failures. */
public class Validation {

	private final Version version;
	private final List<Rule> rules;
	private final Map<Rule, List<Rule>> prerequisites;

	Validation(Version version, List<Rule> rules, Map<Rule, List<Rule>> prerequisites) {
		this.version = version;
		this.rules = rules;
		this.prerequisites = prerequisites;
	}

	public Version getVersion() {
		return version;
	}

	/**
	 * @return the failed results. A rule whose prerequisite did not pass is skipped, and an
	 *         exception from a rule becomes its failure.
	 */
	public List<Result> validate(Message message) {
		Map<Object, Object> env = new HashMap<Object, Object>();
		Set<Rule> passed = new HashSet<Rule>();
		List<Result> failures = new ArrayList<Result>();
		for (Rule rule : rules) {
			if (!passed.containsAll(prerequisites.getOrDefault(rule, Collections.<Rule>emptyList())))
				continue;
			rule.env = env;
			Result result;
			try {
				result = rule.validate(message);
			} catch (RuntimeException e) {
				result = new Result(rule.id, false, String.valueOf(e.getMessage()));
			}
			if (result.isOk())
				passed.add(rule);
			else
				failures.add(result);
		}
		return failures;
	}
}

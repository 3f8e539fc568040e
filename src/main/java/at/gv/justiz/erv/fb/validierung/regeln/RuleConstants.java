package at.gv.justiz.erv.fb.validierung.regeln;

/**
 * Marks the rules of this package.
 */
public interface RuleConstants {
}

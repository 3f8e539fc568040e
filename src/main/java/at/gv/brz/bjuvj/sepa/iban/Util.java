package at.gv.brz.bjuvj.sepa.iban;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A set of simple utility methods commonly used. This is package-private.
 */
class Util {
	
	static String addSpaces(String iban) {
		// Adds a space after each block of four non-space characters unless that block ends the
		// string. "XX12345678" gives "XX12 3456 78", and "XX123456" gives "XX12 3456" with no
		// trailing space.
		return FOUR_CHARACTERS_NOT_LAST.matcher(iban).replaceAll("$1 ");
	}
	
	static final Pattern FOUR_CHARACTERS_NOT_LAST = Pattern.compile("([^ ]{4}(?!$))");

	static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}
	
	static String removeSpaces(String iban) {
		// Only the ASCII space is removed; tabs and other whitespace stay in the string.
		return iban.replace(" ", "");//$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Clamps both bounds to the length, like the copy in the bic package. The assert runs only
	 * with -ea.
	 */
	static String substring(String s, int beg, int end) {
		assert 0 <= beg && beg <= end;
		int n = s.length();
		return s.substring(Math.min(beg, n), Math.min(end, n));
	}
	
	static boolean isEmpty(String s) {
		return s.length() == 0;
	}
	
	/**
	 * Returns a set of property name for a {@link Properties}.
	 * 
	 * @param p the Properties object.
	 * @return a set of property name for <code>p</code>. 
	 */
	@SuppressWarnings("unchecked")
	static Set<String> stringPropertyNames(Properties p)
	{
		Set<String> result = new HashSet<String>();
		// propertyNames also lists keys from the defaults, and the cast assumes every key is a
		// String.
		Enumeration<String> e = (Enumeration<String>) p.propertyNames();
		while (e.hasMoreElements())
			result.add(e.nextElement());
		return result;
	}
}

package at.gv.brz.bjuvj.sepa.bic;

/**
 * A set of simple utility methods commonly used. This is package-private.
 */
class Util {
	
	/**
	 * Clamps both bounds to the length: "ABC" with 2..6 gives "C", and with 4..6 gives "". The
	 * assert runs only with -ea.
	 */
	static String substring(String s, int beg, int end) {
		assert 0 <= beg && beg <= end;
		int n = s.length();
		return s.substring(Math.min(beg, n), Math.min(end, n));
	}
	
	static boolean isEmpty(String s) {
		return s.length() == 0;
	}
}

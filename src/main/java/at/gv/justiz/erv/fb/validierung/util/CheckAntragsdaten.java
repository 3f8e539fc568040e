package at.gv.justiz.erv.fb.validierung.util;

import at.gv.justiz.fb.util.PrzUtil;

import java.util.regex.Pattern;

/**
 * Pruefungen einzelner Antragsdaten.
 */
public class CheckAntragsdaten {

	/** An Anschriftcode: one capital letter and six digits, e.g. R123456. */
	private static final Pattern EINSCHREITER_CODE = Pattern.compile("[A-Z][0-9]{6}");

	/**
	 * @return true if the Firmenbuchnummer carries the right check letter
	 */
	public static boolean checkFn(String fn) {
		return PrzUtil.checkFn(fn);
	}

	/**
	 * @return true if code is an Anschriftcode
	 */
	public static boolean checkEinschreiterCode(String code) {
		return code != null && EINSCHREITER_CODE.matcher(code).matches();
	}
}

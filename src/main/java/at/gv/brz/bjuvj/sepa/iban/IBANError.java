package at.gv.brz.bjuvj.sepa.iban;

/**
 * The reason why an {@link IBAN} is not valid, as found by the first failing check.
 * 
 * @see IBAN#getError()
 */
public enum IBANError {
	EMPTY,
	MALFORMED_COUNTRY_CODE,
	MALFORMED_CHECK_DIGITS,
	CHECK_DIGIT_MISMATCH,
	UNSUPPORTED_COUNTRY_CODE,
	BBAN_TOO_SHORT,
	BBAN_TOO_LONG,
	MALFORMED_BBAN
}

package at.gv.brz.bjuvj.sepa.iban;

import java.util.regex.Pattern;

/**
 * Implements the {@link #newIBAN(String)} method.
 */
class Factory {
	
	/**
	 * When false, country codes missing from the registry are checked against the generic format
	 * instead of being rejected.
	 */
	final boolean unsupportedCountryCodeIsError;
	
	Factory(boolean unsupportedCountryCodeIsError) {
		this.unsupportedCountryCodeIsError = unsupportedCountryCodeIsError;
	}
	
	/**
	 * The semantics of this method is described in {@link IBAN#valueOf(String)}. Implements the same
	 * effect.
	 * 
	 * @param iban The input IBAN string as originally provided by the user.
	 * @return The new immutable object.
	 */
	IBAN newIBAN(String iban) {
		iban = Util.nullToEmpty(iban);
		// Validation sees the space-free form. A valid IBAN keeps that form, while an invalid one
		// keeps the input as typed so it can be shown back.
		String ibanOnly = Util.removeSpaces(iban);
		IBANError error = validate(ibanOnly);
		if (error == null)
			return new Valid(ibanOnly);
		return new Invalid(iban, error);
	}
	
	/**
	 * Checks an IBAN without spaces. This is the core method of this library.
	 * 
	 * @param iban an IBAN without spaces
	 * @return error objects or <code>null</code> if the IBAN is valid.
	 */
	IBANError validate(String iban) {
		// 1) Check if string is not empty.
		if (Util.isEmpty(iban))
			return IBANError.EMPTY;
		
		// 2) Check if at least country code is a valid IBAN header.
		if (!COUNTRY_CODE.matcher(iban).find())
			return IBANError.MALFORMED_COUNTRY_CODE;
		
		// 3) Check general IBAN format.
		if (!CHECK_DIGITS.matcher(iban).find())
			return IBANError.MALFORMED_CHECK_DIGITS;
		// The checks run in order and the first failure is returned, so each input gets exactly
		// one error. Getting past CHECK_DIGITS means iban has at least four characters with digits
		// in positions three and four.
		if (!Check.checkDigitsAreValid(iban))
			return IBANError.CHECK_DIGIT_MISMATCH;
		
		// 4) Lookup country.
		String countryCode = iban.substring(0, 2);
		Format fmt;
		if (Registry.FORMAT_MAP.containsKey(countryCode)) {
			// 4.1) If well known use country specific data.
			fmt = Registry.FORMAT_MAP.get(countryCode);
		} else {
			// 4.2) Else if explicitly allowed use generic data.
			if (unsupportedCountryCodeIsError)
				return IBANError.UNSUPPORTED_COUNTRY_CODE;
			// Relies on the registry holding a "generic" entry; otherwise fmt is null.
			fmt = Registry.FORMAT_MAP.get(Registry.GENERIC);
		}
		// >>> At this point, fmt != null
		assert fmt != null;
		
		// 5) Check lengths
		int bbanLength = iban.length() - HEADER_LENGTH;
		// Never negative here, because step 3 needs four characters. For example, 22 characters
		// give a BBAN length of 18.
		if (bbanLength < fmt.minLength)
			return IBANError.BBAN_TOO_SHORT;
		if (bbanLength > fmt.maxLength)
			return IBANError.BBAN_TOO_LONG;
		
		// 6) Check bban column pattern
		CharSequence bban = iban.subSequence(HEADER_LENGTH, iban.length());
		// matches() requires the whole BBAN to fit the pattern, not just a prefix.
		if (!fmt.pattern.matcher(bban).matches())
			return IBANError.MALFORMED_BBAN;
		
		// Done.
		return null;
	}
	
	/**
	 * Matcher for an IBAN country code (two upper case letters at the start).
	 */
	static final Pattern COUNTRY_CODE = Pattern.compile("^[A-Z]{2}");
	
	/** Two digits as third and fourth character. */
	static final Pattern CHECK_DIGITS = Pattern.compile("^..[0-9]{2}");
	
	/**
	 * Length of the IBAN header (country code and check digits).
	 */
	static final int HEADER_LENGTH = 4;
}

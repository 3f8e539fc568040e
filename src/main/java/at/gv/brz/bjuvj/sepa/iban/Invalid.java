package at.gv.brz.bjuvj.sepa.iban;

/**
 * A simple case distinction after validation. We do not store a factory reference in an object, so two
 * instances constructed with different settings can be compared.
 */
final class Invalid extends IBAN {
	
	private static final long serialVersionUID = 1L;
	
	/** Error != null */
	final transient IBANError error;
	
	Invalid(String iban, IBANError error) {
		super(iban);
		// These asserts run only with -ea.
		assert iban != null;
		assert error != null;
		// Empty iff the error is EMPTY.
		assert Util.isEmpty(iban) == (error == IBANError.EMPTY);
		// error is transient; after deserialization IBAN.readResolve restores it.
		this.error = error;
	}
	
	@Override
	public boolean isValid() {
		return false;
	}
	
	@Override
	public IBANError getError() {
		return error;
	}
	
	@Override
	public String getBBAN() {
		// The clamped substring is needed because an invalid string may be shorter than four
		// characters: "XX1" gives "".
		return Util.substring(iban, Factory.HEADER_LENGTH, Math.max(Factory.HEADER_LENGTH, iban.length()));
	}
	
	@Override
	public boolean isEmpty() {
		return Util.isEmpty(iban);
	}
	
	@Override
	public boolean isValidOrEmpty() {
		// Never valid, so valid-or-empty reduces to empty.
		return Util.isEmpty(iban);
	}
	
	@Override
	public String getCountryCode() {
		return Util.substring(iban, 0, 2);
	}

	@Override
	public String getCheckDigits() {
		return Util.substring(iban, 2, Factory.HEADER_LENGTH);
	}
	
	@Override
	public String toStringElectronic() {
		// The stored string is the raw input and may still contain spaces.
		return Util.removeSpaces(iban);
	}
	
	@Override
	public String toStringPrinted() {
		return Util.addSpaces(Util.removeSpaces(iban));
	}
	
	@Override
	public IBAN optional() {
		if (Util.isEmpty(iban))
			return this;
		throw new IllegalStateException("IBAN '" + iban + "'is not valid.");
	}
	
	@Override
	public IBAN required() {
		if (Util.isEmpty(iban))
			throw new IllegalStateException("IBAN is empty.");
		throw new IllegalStateException("IBAN '" + iban + "'is not valid.");
	}
}

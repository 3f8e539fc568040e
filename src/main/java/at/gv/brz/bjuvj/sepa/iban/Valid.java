package at.gv.brz.bjuvj.sepa.iban;

/**
 * A simple case distinction after validation. We do not store a factory reference in an object, so two
 * instances constructed with different settings can be compared.
 */
final class Valid extends IBAN {
	
	private static final long serialVersionUID = 1L;
	
	Valid(String iban) {
		super(iban);
		// Only called after validation succeeded, so the string is non-empty and free of spaces.
		assert iban != null && !Util.isEmpty(iban);
	}
	
	@Override
	public boolean isValid() {
		return true;
	}
	
	@Override
	public IBANError getError() {
		return null;
	}
	
	@Override
	public boolean isEmpty() {
		return false;
	}
	
	@Override
	public boolean isValidOrEmpty() {
		return true;
	}
	
	@Override
	public String getCountryCode() {
		// Plain substring cannot go out of range here, because validation required at least four
		// characters.
		return iban.substring(0, 2);
	}
	
	@Override
	public String getCheckDigits() {
		return iban.substring(2, Factory.HEADER_LENGTH);
	}
	
	@Override
	public String getBBAN() {
		return iban.substring(Factory.HEADER_LENGTH);
	}
	
	@Override
	public String toStringElectronic() {
		return iban;
	}
	
	@Override
	public String toStringPrinted() {
		return Util.addSpaces(iban);
	}
	
	@Override
	public IBAN required() {
		return this;
	}
	
	@Override
	public IBAN optional() {
		return this;
	}
}

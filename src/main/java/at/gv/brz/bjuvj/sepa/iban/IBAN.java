package at.gv.brz.bjuvj.sepa.iban;

import java.io.Serializable;

/**
 * An immutable international bank account number (IBAN) according to the ISO 13616 standard. This class is
 * designed to be tolerant. It removes spaces from valid input strings and ensures that
 * <code>iban != null</code> at all times.
 * <p>
 * To avoid common problems with null values,
 * this class offers a double {@link #isEmpty() is valid} concept: First there is {@link #isValid() valid} and
 * {@link #isValidOrEmpty() valid or empty}. <code>if (!iban.isValid())</code> means invalid (that includes
 * empty combined with input). <code>if (iban.isValidOrEmpty)</code> means valid or leave it empty.
 * <p>
 * This class is usually preferred over {@link String} in the api.
 * <p>
 * This class is immutable and thread-safe.
 * <p>
 * This tutorial explains how to use the whole framework:
 * 
 * <pre>
 * public class Account {
 *  
 * 	private final IBAN iban;
 * 	private final BIC bic;
 *  
 * 	public Account(IBAN iban, BIC bic) {
 * 		// For illustration we require both values.
 * 		this.iban = iban.required();
 * 		this.bic = bic.required();
 * 	}
 *  
 * 	public IBAN getIban() {
 * 		return iban;
 * 	}
 *  
 * 	public BIC getBic() {
 * 		return bic;
 * 	}
 * }
 * </pre>
 * 
 * To be tolerant towards user errors, use <code>valueOf</code> for any string input:
 * 
 * <pre>
 * IBAN iban = IBAN.valueOf(ibanTextField.getText());
 * BIC bic = BIC.valueOf(bicTextField.getText());
 * new Account(iban, bic);
 * </pre>
 * 
 * Later on you can figure out what's wrong with
 * <code>if (!iban.isValid()) reject("Your IBAN is not valid.");</code> using {@link IBAN#getError()}
 * 
 * @see BIC
 * @see IBANError
 */
public abstract class IBAN implements Serializable {

	protected static final long serialVersionUID = 1L;

	/** The {@link IBAN} String; without spaces if valid. */
	final String iban;

	/**
	 * Package-private, so subclasses such as Valid and Invalid must live in this package.
	 */
	IBAN(final String iban) {
		this.iban = iban;
	}

	/**
	 * If this system property is set to <code>true</code> all IBANs with a country code not
	 * known to the registry are invalid.
	 * 
	 * @see Format
	 * @see IBANError#UNSUPPORTED_COUNTRY_CODE
	 */
	public static final String UNSUPPORTED_COUNTRY_CODE_IS_ERROR_PROPERTY_NAME = "at.gv.brz.bjuvj.sepa.iban.unsupportedCountryCodeIsError";

	/**
	 * The factory to use in all instance creations. Created once when this class is initialized.
	 */
	static Factory factory = new Factory(Boolean.valueOf(System.getProperty(
			UNSUPPORTED_COUNTRY_CODE_IS_ERROR_PROPERTY_NAME, "false")));

	/**
	 * Returns a {@link IBAN} object for the given string.
	 * 
	 * @param iban The IBAN String. May be <code>null</code>, <code>""</code>.
	 * @return The {@link IBAN} object. Never <code>null</code>, may be not {@link #isValid() valid}.
	 */
	public static IBAN valueOf(final String iban) {
		// factory is built once when IBAN is initialized, so setting the system property later has
		// no effect. Any value other than "true" (in any case) means false.
		return factory.newIBAN(iban);
	}

	/**
	 * Same as <code>iban == null ? valueOf("") : iban</code>. Simply saves clutter.
	 */
	public static IBAN nullToEmpty(IBAN iban) {
		return iban == null ? valueOf("") : iban;
	}

	/**
	 * @return Returns the hashCode of the IBAN String.
	 */
	@Override
	public final int hashCode() {
		// Final and based only on the stored string. Instances built under different factory
		// settings are equal when their strings match, whatever their validity.
		return iban.hashCode();
	}

	/**
	 * Two IBANs are equals if they are instances of IBAN and
	 * <code>obj.toString().equals(toString())</code>
	 * 
	 * @param obj The object to compare this object with.
	 * @return <code>true</code> iff the {@link #toString()}s are the same.
	 */
	@Override
	public final boolean equals(Object obj) {
		// A valid input is stored without spaces, so once both are valid, "XX12 3456" and
		// "XX123456" are equal.
		return (obj instanceof IBAN) && ((IBAN) obj).iban.equals(iban);
	}

	/**
	 * @return The IBAN String; with spaces removed if {@link #isValid()}, otherwise as given.
	 */
	@Override
	public final String toString() {
		// For an invalid IBAN this is the raw input, spaces included.
		return iban;
	}

	/**
	 * @return A String optimized for usage in electronic processing, without spaces.
	 */
	public abstract String toStringElectronic();

	/**
	 * @return A String optimized for usage on paper. Contains spaces every 4 characters.
	 */
	public abstract String toStringPrinted();

	/**
	 * This is a helper method to make validation code easier.
	 * 
	 * @return <code>if (!iban.isValid())</code> means invalid (that includes empty combined with mandatory). If
	 *         this returns <code>true</code>, {@link #isValidOrEmpty()} also returns <code>true</code>.
	 */
	public abstract boolean isValid();

	/**
	 * This is a helper method to make validation code easier.
	 * 
	 * @return {@link #isValid()} ? <code>this</code> : throws {@link IllegalStateException}
	 */
	public abstract IBAN required();

	/**
	 * This is a helper method to make validation code easier.
	 * 
	 * @return {@link #isValidOrEmpty()} ? <code>this</code> : throws {@link IllegalStateException}
	 */
	public abstract IBAN optional();

	/**
	 * This is a kind of a helper method to make validation code easier.
	 * 
	 * @return the error if not {@link #isValid()}, otherwise <code>null</code>.
	 */
	public abstract IBANError getError();

	/**
	 * This is a helper method to make validation code easier.
	 * 
	 * @return <code>true</code> iff the IBAN is empty. In this case {@link #isValid()} returns
	 *         <code>false</code>.
	 */
	public abstract boolean isEmpty();

	/**
	 * This is a helper method to make validation code easier.
	 * 
	 * @return <code>if (iban.isValidOrEmpty)</code> means valid or leave it empty. Implied by {@link #isValid()}.
	 */
	public abstract boolean isValidOrEmpty();

	/**
	 * @return The first two characters of the IBAN, fewer if it is shorter.
	 *         Never returns <code>null</code>.
	 */
	public abstract String getCountryCode();

	/**
	 * @return The characters
	 *         that are provided as third and fourth character in the IBAN.
	 *         Never returns <code>null</code>.
	 */
	public abstract String getCheckDigits();

	/**
	 * @return All characters after the fourth character.
	 *         Never returns <code>null</code>.
	 */
	public abstract String getBBAN();

	/**
	 * We use the IBAN String as serial form.
	 * 
	 * @return A {@link IBAN} instance for the setting of the {@link #iban} field.
	 */
	protected final Object readResolve() {
		// The string is the only serialized field. valueOf rebuilds the matching subclass and the
		// transient error, using the receiving side's factory setting. Being protected, it also
		// applies to Valid and Invalid.
		return valueOf(iban);
	}
}

package at.gv.brz.bjuvj.sepa.bic;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * An immutable bank identifier code (BIC) according to the ISO 9362 standard. This class is designed to be
 * tolerant. It accepts any input string and ensures that <code>bic != null</code> at all
 * times.
 * <p>
 * To avoid common problems with null values,
 * this class offers a double {@link #isEmpty() is valid} concept: First there is {@link #isValid() valid} and
 * {@link #isValidOrEmpty() valid or empty}. <code>if (!bic.isValid())</code> means invalid (that includes
 * empty combined with input). <code>if (bic.isValidOrEmpty)</code> means valid or leave it empty.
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
 * Later on you can figure out what's wrong with <code>if (!iban.isValid()) reject("Your IBAN is not valid.");</code>
 * 
 * @see IBAN
 */
public final class BIC implements Serializable {
	
	/**
	 * Only the bic string is written when serialized. valid is transient and is rebuilt by
	 * readResolve.
	 */
	private static final long serialVersionUID = 1L;
	
	/** The {@link BIC} as given, <code>""</code> for <code>null</code>. */
	final String bic;
	
	/** <code>true</code> iff {@link #bic} is a valid {@link BIC}. */
	final transient boolean valid;
	
	/**
	 * Instances come only from valueOf, which turns null into "" and computes valid. So bic is
	 * never null, and valid always agrees with bic.
	 */
	private BIC(String bic, boolean valid) {
		this.bic = bic;
		this.valid = valid;
	}
	
	/**
	 * Returns a {@link BIC} object for the given string.
	 * 
	 * @param bic The bic String. May be <code>null</code>, <code>""</code>.
	 * @return The {@link BIC} object. Never <code>null</code>, may be not {@link #isValid() valid}.
	 */
	public static BIC valueOf(String bic) {
		// null becomes "", so every method can call bic.length() without a null check. "" fails
		// the pattern, so such an instance is invalid but empty.
		bic = (bic == null ? "" : bic);
		// Here BIC names the static Pattern field, not the class, because Java prefers a variable
		// over a type of the same name. matches() needs the whole string to fit: "AAAAATXX" (8
		// chars) and "AAAAATXXB12" (11 chars) pass, while lowercase, spaces or 9 characters fail.
		// Nothing is trimmed or uppercased.
		return new BIC(bic, BIC.matcher(bic).matches());
	}
	
	/**
	 * Same as <code>bic == null ? valueOf("") : bic</code>. Simply saves clutter.
	 */
	public static BIC nullToEmpty(BIC bic) {
		// Lets callers with a possibly null field use the instance methods without their own null
		// check.
		return bic == null ? valueOf("") : bic;
	}
	
	/**
	 * Matcher for a valid BIC.
	 */
	static final Pattern BIC = Pattern
			.compile("[A-Z]{6}[A-Z2-9][A-NP-Z0-9](?:[A-Z0-9]{3})?");
	
	/**
	 * This is a helper method to make validation code easier.
	 * 
	 * @return <code>if (!bic.isValid())</code> means invalid (that includes empty combined with mandatory).
	 *         If this returns <code>true</code>, {@link #isValidOrEmpty()} also returns <code>true</code>.
	 */
	public boolean isValid() {
		return valid;
	}
	
	/**
	 * This is a helper method to make validation code easier.
	 * 
	 * @return <code>true</code> iff the BIC is empty. In this case {@link #isValid()} returns
	 *         <code>false</code>.
	 */
	public boolean isEmpty() {
		// Only "" counts as empty. A string of spaces is neither empty nor valid.
		return Util.isEmpty(bic);
	}
	
	/**
	 * This is a helper method to make validation code easier.
	 * 
	 * @return <code>if (bic.isValidOrEmpty)</code> means valid or leave it empty. Implied by
	 *         {@link #isValid()}.
	 */
	public boolean isValidOrEmpty() {
		return valid || Util.isEmpty(bic);
	}
	
	/**
	 * @return The first 4 characters of the BIC or <code>""</code> if {@link #isEmpty()} returns
     *         <code>true</code>. Never returns <code>null</code>.
	 */
	public String getInstitutionCode() {
		// Util.substring clamps to the length, so short or invalid input gives a partial or ""
		// result instead of an exception. For example, "AB" gives "AB" here and "" as country
		// code.
		return Util.substring(bic, 0, 4);
	}
	
	/**
	 * @return The 5-6th characters of the BIC or <code>""</code> if {@link #isEmpty()} returns
     *         <code>true</code>. Never returns <code>null</code>.
	 */
	public String getCountryCode() {
		return Util.substring(bic, 4, 6);
	}
	
	/**
	 * @return The 7-8th characters of the BIC or <code>""</code> if {@link #isEmpty()} returns
     *         <code>true</code>. Never returns <code>null</code>.
	 */
	public String getLocationCode() {
		return Util.substring(bic, 6, 8);
	}
	
	/**
	 * @return Optional Branch Identifier: all characters after the 8th character of the BIC. 
	 *         May be of greater length than {@link #isValid()} allows.
     *         Returns <code>""</code> if {@link #isEmpty()} returns <code>true</code> or
     *         no branch code exists. Never returns <code>null</code>.
	 */
	public String getBranchCode() {
		// Inputs of 8 characters or fewer give "". There is no upper bound, so "AAAAATXX12345"
		// yields "12345".
		return Util.substring(bic, 8, Math.max(8, bic.length()));
	}
	
	/**
	 * @return Returns the hashCode of the BIC String.
	 */
	@Override
	public int hashCode() {
		// equals and hashCode use only the raw string, so "aaaaatxx" and "AAAAATXX" differ. valid
		// is derived from bic and takes no part.
		return bic.hashCode();
	}
	
	/**
	 * Two BICs are equals if they are instances of BIC and
	 * <code>obj.toString().equals(toString())</code>
	 * 
	 * @param obj The object to compare this object with.
	 * @return <code>true</code> iff the {@link #toString()}s are the same.
	 */
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof BIC) && ((BIC) obj).bic.equals(bic);
	}
	
	/**
	 * @return The BIC String as given to {@link #valueOf(String)}, <code>""</code> for <code>null</code>,
	 *         so that <code>this.equals(BIC.valueOf(this.toString()))</code> is always true.
	 */
	@Override
	public String toString() {
		return bic;
	}
	
	/**
	 * We use the BIC String as serial form.
	 * 
	 * @return A {@link BIC} instance for the setting of the {@link #bic} field.
	 */
	private Object readResolve() {
		// Running valueOf again restores the transient valid flag, which default deserialization
		// would leave false.
		return valueOf(bic);
	}
	
	/**
	 * This is a helper method to make validation code easier.
	 * 
	 * @return {@link #isValidOrEmpty()} ? <code>this</code> : throw {@link IllegalStateException}
	 */
	public BIC optional() {
		if (isValidOrEmpty())
			return this;
		throw new IllegalStateException("BIC '" + bic + "' is not valid.");
	}
	
	/**
	 * This is a helper method to make validation code easier.
	 * 
	 * @return {@link #isValid()} ? <code>this</code> : {@link IllegalStateException}
	 */
	public BIC required() {
		if (isValid())
			return this;
		// Empty is reported apart from malformed, so the message can tell that the value is
		// missing.
		if (isEmpty())
			throw new IllegalStateException("BIC is empty.");
		throw new IllegalStateException("BIC '" + bic + "' is not valid.");
	}
}

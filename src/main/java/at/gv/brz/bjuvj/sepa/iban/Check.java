package at.gv.brz.bjuvj.sepa.iban;

/**
 * The ISO 7064 MOD 97-10 check of the IBAN check digits.
 */
class Check {
	
	/**
	 * @param iban an IBAN without spaces, at least four characters long.
	 * @return <code>true</code> iff the number formed by moving the first four characters to the
	 *         end and reading letters as 10 to 35 leaves 1 when divided by 97.
	 */
	static boolean checkDigitsAreValid(String iban) {
		String rearranged = iban.substring(Factory.HEADER_LENGTH) + iban.substring(0, Factory.HEADER_LENGTH);
		int mod = 0;
		for (int i = 0; i < rearranged.length(); i++) {
			char c = rearranged.charAt(i);
			int value;
			if (c >= '0' && c <= '9')
				value = c - '0';
			else if (c >= 'A' && c <= 'Z')
				value = c - 'A' + 10;
			else
				return false;
			mod = (value < 10 ? mod * 10 : mod * 100) + value;
			mod %= 97;
		}
		return mod == 1;
	}
}

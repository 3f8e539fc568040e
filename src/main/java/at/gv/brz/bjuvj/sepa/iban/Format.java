package at.gv.brz.bjuvj.sepa.iban;

import java.util.regex.Pattern;

/**
 * The BBAN format of one country, as given in {@link Registry#REGISTRY_PROPERTIES}.
 */
class Format {
	
	final int minLength;
	
	final int maxLength;
	
	final Pattern pattern;
	
	Format(int minLength, int maxLength, Pattern pattern) {
		this.minLength = minLength;
		this.maxLength = maxLength;
		this.pattern = pattern;
	}
	
	/**
	 * @param spec <code>minLength,maxLength,regex</code>; the regex may hold commas.
	 */
	static Format valueOf(String spec) {
		String[] parts = spec.split(",", 3);
		return new Format(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
				Pattern.compile(parts[2].trim()));
	}
}

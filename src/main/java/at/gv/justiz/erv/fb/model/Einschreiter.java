/*
 * Holds the filing party's data as plain mutable strings: code, bezug and kundendaten start empty,
 * while bic and iban start null and get no format check here.
 */
package at.gv.justiz.erv.fb.model;

/**
 * Daten des Einschreiters
 */
public class Einschreiter {

	private String code = "";
	private String bezug = "";
	private String kundendaten = "";
	/**
	 * These two stay null until set; StringBuffer.append then writes the text null for them in the
	 * toString output.
	 */
	private String bic;
	private String iban;
	
	public String getBezug() {
		return bezug;
	}
	public void setBezug(String bezug) {
		this.bezug = bezug;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	public String getKundendaten() {
		return kundendaten;
	}
	public void setKundendaten(String kontoid) {
		this.kundendaten = kontoid;
	}
	public String getBIC() {
		return bic;
	}
	public void setBIC(String bic) {
		this.bic = bic;
	}
	public String getIBAN() {
		return iban;
	}
	public void setIBAN(String iban) {
		this.iban = iban;
	}
	
	@Override
	public String toString () {
		StringBuffer tmp = new StringBuffer ();
		tmp.append("code: ").append (code);
		tmp.append(", bezug: ").append (bezug);
		tmp.append(", bic: ").append (bic);
		tmp.append(", iban: ").append (iban);
		tmp.append(", kundendaten: ").append (kundendaten);
		return tmp.toString ();
	}
}

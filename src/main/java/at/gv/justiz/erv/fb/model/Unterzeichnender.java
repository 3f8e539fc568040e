/*
 * Holds the personal data of one signer as plain strings, together with the registry number of a
 * general partner and up to eleven lines of that partner's company name.
 * DokumentenBuilder.parseUnterschriften fills one instance for each UNTER entry of a metadata
 * document and sets every field from an XPath string result. toString lays all fields out in one
 * line.
 */
package at.gv.justiz.erv.fb.model;

/**
 * A mutable bean with no validation: each setter stores whatever it receives, including null.
 */
public class Unterzeichnender {
	private String persKenn = "";
	private String geburtsDatum = "";
	/**
	 * Unlike the other fields, titel starts as null. An instance that never gets setTitel
	 * therefore prints "titel: null" in toString and returns null from getTitel.
	 */
	private String titel;
	private String vorName = "";
	private String zuName = "";
	private String datumUnterschrift = "";

	/**
	 * Filled from FNR_Komp. The eleven fields below are filled from F_Name_Komp/Z[1] to Z[11], one
	 * company-name line each, and end up empty when the XML has fewer lines.
	 */
	private String fnrKomplementär = "";
	private String firmennameKomplZ1 = "";
	private String firmennameKomplZ2 = "";
	private String firmennameKomplZ3 = "";
	private String firmennameKomplZ4 = "";
	private String firmennameKomplZ5 = "";
	private String firmennameKomplZ6 = "";
	private String firmennameKomplZ7 = "";
	private String firmennameKomplZ8 = "";
	private String firmennameKomplZ9 = "";
	private String firmennameKomplZ10 = "";
	private String firmennameKomplZ11 = "";

	public String getFnrKomplementär() {
		return fnrKomplementär;
	}
	public void setFnrKomplementär(String fnrKomplementär) {
		this.fnrKomplementär = fnrKomplementär;
	}
	public String getFirmennameKomplZ1() {
		return firmennameKomplZ1;
	}
	public void setFirmennameKomplZ1(String firmennameKomplZ1) {
		this.firmennameKomplZ1 = firmennameKomplZ1;
	}
	public String getFirmennameKomplZ2() {
		return firmennameKomplZ2;
	}
	public void setFirmennameKomplZ2(String firmennameKomplZ2) {
		this.firmennameKomplZ2 = firmennameKomplZ2;
	}
	public String getFirmennameKomplZ3() {
		return firmennameKomplZ3;
	}
	public void setFirmennameKomplZ3(String firmennameKomplZ3) {
		this.firmennameKomplZ3 = firmennameKomplZ3;
	}
	public String getFirmennameKomplZ4() {
		return firmennameKomplZ4;
	}
	public void setFirmennameKomplZ4(String firmennameKomplZ4) {
		this.firmennameKomplZ4 = firmennameKomplZ4;
	}
	public String getFirmennameKomplZ5() {
		return firmennameKomplZ5;
	}
	public void setFirmennameKomplZ5(String firmennameKomplZ5) {
		this.firmennameKomplZ5 = firmennameKomplZ5;
	}
	public String getFirmennameKomplZ6() {
		return firmennameKomplZ6;
	}
	public void setFirmennameKomplZ6(String firmennameKomplZ6) {
		this.firmennameKomplZ6 = firmennameKomplZ6;
	}
	public String getFirmennameKomplZ7() {
		return firmennameKomplZ7;
	}
	public void setFirmennameKomplZ7(String firmennameKomplZ7) {
		this.firmennameKomplZ7 = firmennameKomplZ7;
	}
	public String getFirmennameKomplZ8() {
		return firmennameKomplZ8;
	}
	public void setFirmennameKomplZ8(String firmennameKomplZ8) {
		this.firmennameKomplZ8 = firmennameKomplZ8;
	}
	public String getFirmennameKomplZ9() {
		return firmennameKomplZ9;
	}
	public void setFirmennameKomplZ9(String firmennameKomplZ9) {
		this.firmennameKomplZ9 = firmennameKomplZ9;
	}
	public String getFirmennameKomplZ10() {
		return firmennameKomplZ10;
	}
	public void setFirmennameKomplZ10(String firmennameKomplZ10) {
		this.firmennameKomplZ10 = firmennameKomplZ10;
	}
	public String getFirmennameKomplZ11() {
		return firmennameKomplZ11;
	}
	public void setFirmennameKomplZ11(String firmennameKomplZ11) {
		this.firmennameKomplZ11 = firmennameKomplZ11;
	}


	/**
	 * The accessors below cover the personal fields. Dates are kept as the raw text from the XML,
	 * with no parsing or format check.
	 */
	public String getPersKenn() {
		return persKenn;
	}
	public void setPersKenn(String persKenn) {
		this.persKenn = persKenn;
	}
	public String getGeburtsDatum() {
		return geburtsDatum;
	}
	public void setGeburtsDatum(String geburtsDatum) {
		this.geburtsDatum = geburtsDatum;
	}
	public String getTitel() {
		return titel;
	}
	public void setTitel(String titel) {
		this.titel = titel;
	}
	public String getVorName() {
		return vorName;
	}
	public void setVorName(String vorName) {
		this.vorName = vorName;
	}
	public String getZuName() {
		return zuName;
	}
	public void setZuName(String zuName) {
		this.zuName = zuName;
	}
	public String getDatumUnterschrift() {
		return datumUnterschrift;
	}
	public void setDatumUnterschrift(String datumUnterschrift) {
		this.datumUnterschrift = datumUnterschrift;
	}
	/**
	 * Builds a comma-separated list of label and value pairs in a fixed order: personal fields
	 * first, then the partner number, then lines Z1 to Z11. A null field appears as the text null,
	 * because StringBuffer.append(String) writes it that way.
	 */
	public String toString() {
		StringBuffer tmp = new StringBuffer();
		tmp.append("pers_kenn: ").append(this.persKenn);
		tmp.append(", gebdat: ").append(this.geburtsDatum);
		tmp.append(", titel: ").append(this.titel);
		tmp.append(", vorname: ").append(this.vorName);
		tmp.append(", zuname: ").append(this.zuName);
		tmp.append(", datumunterschrift: ").append(this.datumUnterschrift);
		tmp.append(", fnrKomplementär: ").append(this.fnrKomplementär);
		// The line labels put the colon before the line tag, so a first line "Alpha" is rendered
		// as ", firmennameKomplementär:Z1 Alpha".
		tmp.append(", firmennameKomplementär:Z1 ").append(this.firmennameKomplZ1);
		tmp.append(", firmennameKomplementär:Z2 ").append(this.firmennameKomplZ2);
		tmp.append(", firmennameKomplementär:Z3 ").append(this.firmennameKomplZ3);
		tmp.append(", firmennameKomplementär:Z4 ").append(this.firmennameKomplZ4);
		tmp.append(", firmennameKomplementär:Z5 ").append(this.firmennameKomplZ5);
		tmp.append(", firmennameKomplementär:Z6 ").append(this.firmennameKomplZ6);
		tmp.append(", firmennameKomplementär:Z7 ").append(this.firmennameKomplZ7);
		tmp.append(", firmennameKomplementär:Z8 ").append(this.firmennameKomplZ8);
		tmp.append(", firmennameKomplementär:Z9 ").append(this.firmennameKomplZ9);
		tmp.append(", firmennameKomplementär:Z10 ").append(this.firmennameKomplZ10);
		tmp.append(", firmennameKomplementär:Z11 ").append(this.firmennameKomplZ11);
		return tmp.toString();
	}	
}

/*
 * Buffers the general application data: four strings that start empty and a three-slot company
 * wording array, each replaced wholesale by its setter and printed by toString for logging.
 * Setters store whatever reference they get, null included.
 */
package at.gv.justiz.erv.fb.model;

/**
 * Puffer fuer die allgemeinen Antragsdaten.
 */
public class Antragsdaten {
	private String antragscode = "";
	private String sitz = "";
	private String fn = "";
	private String fr = "";
	/**
	 * Starts with three empty entries; toString reads exactly indices 0 to 2, so an array set here
	 * must have at least three.
	 */
	private String[] firmenwortlaut = { "","","" };

	public String getAntragscode () {
		return antragscode;
	}
	public void setAntragscode (String antragscode) {
		this.antragscode = antragscode;
	}
	public String[] getFirmenwortlaut() {
		return firmenwortlaut;
	}
	public void setFirmenwortlaut(String[] firmenwortlaut) {
		this.firmenwortlaut = firmenwortlaut;
	}
	public String getFn () {
		return fn;
	}
	public void setFn (String firmenbuchnummer) {
		this.fn = firmenbuchnummer;
	}
	public String getFr () {
		return fr;
	}
	public void setFr (String firmenbuchreferenz) {
		this.fr = firmenbuchreferenz;
	}
	public String getSitz () {
		return sitz;
	}
	public void setSitz (String sitz) {
		this.sitz = sitz;
	}
	@Override
	public String toString () {
		StringBuffer tmp = new StringBuffer ();
		tmp.append("antragscode: ").append (antragscode);
		tmp.append(", sitz: ").append (sitz);
		tmp.append(", fn: ").append (fn);
		tmp.append(", fr: ").append (fr);
		tmp.append(", firmenwortlaut: ").append ("[").append(firmenwortlaut[0]);
		tmp.append(", ").append (firmenwortlaut[1]);
		tmp.append(", ").append (firmenwortlaut[2]).append("]");
		return tmp.toString ();
	}
}

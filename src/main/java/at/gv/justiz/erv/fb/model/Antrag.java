package at.gv.justiz.erv.fb.model;

/**
 * Puffer fuer einen Antrag: Einschreiter und Antragsdaten.
 */
public class Antrag {
	private Einschreiter einschreiter = new Einschreiter();
	private Antragsdaten antragsdaten = new Antragsdaten();

	public Einschreiter getEinschreiter() {
		return einschreiter;
	}
	public Antragsdaten getAntragsdaten() {
		return antragsdaten;
	}
}

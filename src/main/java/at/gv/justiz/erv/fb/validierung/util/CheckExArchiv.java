package at.gv.justiz.erv.fb.validierung.util;

/**
 * Pruefungen der Angaben zu einem externen Urkundenarchiv.
 */
public class CheckExArchiv {

	/** The known external document archives. */
	private static final String[] ARCHIVE = { "cyberDOC", "Archivium" };

	/**
	 * @return true for a known archive, ignoring case
	 */
	public static boolean check(String archiv) {
		for (int i = 0; i < ARCHIVE.length; i++) {
			if (ARCHIVE[i].equalsIgnoreCase(archiv))
				return true;
		}
		return false;
	}

	/**
	 * @return true if pruefzeichen is the check mark of archiv and archivId, ignoring case
	 */
	public static boolean checkPruefzeichen(String pruefzeichen, String archiv, String archivId) {
		return ArchivPruefzeichen.crc8HexString(archiv + archivId).equalsIgnoreCase(pruefzeichen);
	}
}

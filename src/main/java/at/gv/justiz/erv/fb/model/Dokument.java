package at.gv.justiz.erv.fb.model;

import java.io.InputStream;
import java.util.List;

/**
 * Daten fuer die Uebertragung der Dokumente.
 */
public class Dokument {
	/**
	 * dokTyp and dokumentnr default to 0.
	 */
	private int dokTyp;
	private String dokDate = "";
	private String bemerkung = "";
	private String extArchiv = "";
	private String extArchivId = "";
	private String extArchivPruefzeichen = "";
	private String anhangArt = "";
	/**
	 * Null until set. This class only holds the stream and never reads or closes it.
	 */
	private InputStream pdfStream = null;
	/**
	 * Boxed, so setUrkid can make it null; it starts at 0.
	 */
	private Integer urkid = new Integer (0);
	private String anhangIdArchivreferenz = "";
	private String anhangIdPdf = "";
	private String anhangIdMetadaten = "";
	private String contentType = "";
	/**
	 * Raw List, null until set; the element type is not fixed here.
	 */
	private List unterzeichnende = null;
	private int dokumentnr = 0;
	private String bilanzStichtag = "";
	private String groessenKlasse = "";
	/**
	 * @return Bilanz Stichtag
	 */
	public String getBilanzStichtag () {
		return this.bilanzStichtag;
	}
	/**
	 * @param input Bilanz Stichtag
	 */
	public void setBilanzStichtag (String input) {
		this.bilanzStichtag = input;
	}
	
	/**
	 * @return Dokumentdatum
	 */
	public String getDokDate () {
		return dokDate;
	}
	/**
	 * @param dokDate Dokumentdatum
	 */
	public void setDokDate (String dokDate) {
		this.dokDate = dokDate;
	}
	
	/**
	 * @return Dokumentkategorie
	 */
	public int getDokTyp () {
		return dokTyp;
	}
	/**
	 * @param i Dokumentkategorie
	 */
	public void setDokTyp (int i) {
		dokTyp = i;
	}
	
	/**
	 * @return the bemerkung Dokumentanhangsspezifischer Bemerkungstext
	 */
	public String getBemerkung() {
		return bemerkung;
	}
	/**
	 * @param bemerkung the bemerkung to set
	 */
	public void setBemerkung(String bemerkung) {
		this.bemerkung = bemerkung;
	}

	/**
	 * @return externes Archiv
	 */
	public String getExtArchiv () {
		return extArchiv;
	}
	/**
	 * @param string String
	 */
	public void setExtArchiv (String string) {
		extArchiv = string;
	}

	/**
	 * @return externe Archiv-ID
	 */
	public String getExtArchivId () {
		return extArchivId;
	}
	/**
	 * @param string String
	 */
	public void setExtArchivId (String string) {
		extArchivId = string;
	}

	/**
	 * @return externes Archiv-Pruefzeichen
	 */
	public String getExtArchivPruefzeichen () {
		return extArchivPruefzeichen;
	}
	/**
	 * @param string String
	 */
	public void setExtArchivPruefzeichen (String string) {
		extArchivPruefzeichen = string;
	}

	/**
	 * @return Anhang-ID der Archivreferenz
	 */
	public String getAnhangIdArchivreferenz () {
		return anhangIdArchivreferenz;
	}
	/**
	 * @param archivId The archivId to set.
	 */
	public void setAnhangIdArchivreferenz (String archivId) {
		this.anhangIdArchivreferenz = archivId;
	}
	/**
	 * @return Anhang-ID der Metadaten
	 */
	public String getAnhangIdMetadaten () {
		return anhangIdMetadaten;
	}
	/**
	 * @param idMetadaten The idMetadaten to set.
	 */
	public void setAnhangIdMetadaten (String idMetadaten) {
		this.anhangIdMetadaten = idMetadaten;
	}

	/**
	 * @return Anlagenart
	 */
	public String getAnhangArt () {
		return anhangArt;
	}
	/**
	 * @param art Anlageart
	 */
	public void setAnhangArt (String art) {
		anhangArt = art;
	}

	/**
	 * @return Anhang-ID des PDFs
	 */
	public String getAnhangIdPdf () {
		return anhangIdPdf;
	}
	/**
	 * @param pdfId The pdfId to set.
	 */
	public void setAnhangIdPdf (String pdfId) {
		this.anhangIdPdf = pdfId;
	}

	/**
	 * @return InputStream des PDFs
	 */
	public InputStream getPdfStream () {
		// Returns the same stream, so reading it consumes it for every holder.
		return pdfStream;
	}
	/**
	 * @param stream pdfStream to set.
	 */
	public void setPdfStream (InputStream stream) {
		this.pdfStream = stream;
	}

	/**
	 * @return ID im Urkundenarchiv
	 */
	public Integer getUrkid () {
		return urkid;
	}
	/**
	 * @param urkid urkundenarchiv-id.
	 */
	public void setUrkid (Integer urkid) {
		this.urkid = urkid;
	}

	/**
	 * @return ContentType des PDFs
	 */
	public String getContentType () {
		return contentType;
	}
	/**
	 * @param string contentType.
	 */
	public void setContentType (String string) {
		contentType = string;
	}

	/**
	 * @return List von Unterzeichnende
	 */
	public List getUnterzeichnende () {
		return unterzeichnende;
	}
	/**
	 * @param unterzeichnende Liste von Unterzeichnenden
	 */
	public void setUnterzeichnende (List unterzeichnende) {
		this.unterzeichnende = unterzeichnende;
	}
	/**
	 * @return Die Nummer, unter der der Anhang gespeichert wurde.
	 */
	public int getDokumentnr () {
		return dokumentnr;
	}
	/**
	 * @param dokumentnr Setzt die Nummer, unter der der Anhang gespeichert wurde.
	 */
	public void setDokumentnr (int dokumentnr) {
		this.dokumentnr = dokumentnr;
	}
	/**
	 * @return groessenKlasse
	 */
	public String getGroessenKlasse() {
		return this.groessenKlasse;
	}
	/**
	 * @param string String
	 */
	public void setGroessenKlasse(String string) {
		groessenKlasse = string;
	}
	@Override
	public String toString() {
		// pdfStream and unterzeichnende are printed through their own toString; the PDF content is
		// not read.
		return "Dokument [anhangArt=" + anhangArt + ", anhangIdArchivreferenz="
		+ anhangIdArchivreferenz + ", anhangIdMetadaten=" + anhangIdMetadaten
		+ ", anhangIdPdf=" + anhangIdPdf + ", bemerkung=" + bemerkung
		+ ", bilanzStichtag=" + bilanzStichtag + ", contentType=" + contentType
		+ ", dokDate=" + dokDate + ", dokTyp=" + dokTyp + ", dokumentnr="
		+ dokumentnr + ", extArchiv=" + extArchiv + ", extArchivId=" + extArchivId
		+ ", extArchivPruefzeichen=" + extArchivPruefzeichen + ", groessenKlasse="
		+ groessenKlasse + ", pdfStream=" + pdfStream + ", unterzeichnende="
		+ unterzeichnende + ", urkid=" + urkid + "]";
	}
}

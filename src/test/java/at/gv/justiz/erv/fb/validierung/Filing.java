package at.gv.justiz.erv.fb.validierung;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Builds a filing as the host hands it to the plug-in, and runs ValidationProvider's validation on it.
 */
class Filing {

	static final String EINSCHREITER = "<Code>R123456</Code><BIC>ABCDATWW</BIC><IBAN>AT611904300234573201</IBAN>";
	static final String FN = "<FN>123456d</FN>";
	/** A new registration: no FN, but Antragscode, Sitz and Firmenwortlaut. */
	static final String NEU = "<Antragscode>NEU1</Antragscode><Sitz>Wien</Sitz>"
			+ "<Firmenwortlaut><Zeile>Muster GmbH</Zeile></Firmenwortlaut>";
	static final String SIGNER = "<UNTER><Z_Name>Muster</Z_Name><Dat_Unt>2026-06-30</Dat_Unt></UNTER>";
	/** Annual accounts (type 48) with Bilanzstichtag, Groessenklasse and a signer. */
	static final String JA = doc(48, "2025-12-31", "K", SIGNER);
	/** A document of type 11, which needs none of those. */
	static final String DOC11 = doc(11, null, null, "");

	String anschriftcode = "R123456";
	Part payload;
	List<Part> parts = new ArrayList<Part>();

	/** A filing that passes every rule: FN, one annual account in an archive. */
	static Filing good() {
		return with(FN, JA);
	}

	/** A filing with these Antragsdaten and one document of this metadata in an archive. */
	static Filing with(String antragsdaten, String metadaten) {
		return new Filing().antrag(EINSCHREITER, antragsdaten).plus("1", metadaten);
	}

	/** Adds metadata m{id} for an archive reference a{id} with a right check mark. */
	Filing plus(String id, String metadaten) {
		return meta("m" + id, "a" + id, metadaten).aref("a" + id, "cyberDOC", "2025-4711", "41");
	}

	static String doc(int typ, String bilanzStichtag, String groessenKlasse, String unter) {
		return "<DokDatum>2026-06-30</DokDatum>"
				+ (bilanzStichtag == null ? "" : "<BilanzStichtag>" + bilanzStichtag + "</BilanzStichtag>")
				+ (groessenKlasse == null ? "" : "<GroessenKlasse>" + groessenKlasse + "</GroessenKlasse>")
				+ "<DokTyp>" + typ + "</DokTyp>" + unter;
	}

	Filing antrag(String einschreiter, String antragsdaten) {
		payload = xml(PartArt.PAYLOAD, "p", "", "FBAntrag", "antrag", "<Einschreiter>" + einschreiter
				+ "</Einschreiter><Antragsdaten>" + antragsdaten + "</Antragsdaten>");
		return this;
	}

	Filing meta(String id, String referenzId, String inner) {
		parts.add(xml(PartArt.METADATEN, id, referenzId, "FBMetadaten", "metadaten", inner));
		return this;
	}

	Filing aref(String id, String archiv, String archivId, String pruefzeichen) {
		parts.add(xml(PartArt.ARCHIVREFERENZ, id, "", "FBArchivreferenz", "archivreferenz", "<Archiv>" + archiv
				+ "</Archiv><ArchivId>" + archivId + "</ArchivId><Pruefzeichen>" + pruefzeichen + "</Pruefzeichen>"));
		return this;
	}

	Filing part(PartArt art, String id, String referenzId, String contentType, byte[] content) {
		parts.add(new Part(art, id, referenzId, contentType, content));
		return this;
	}

	static Part xml(PartArt art, String id, String referenzId, String root, String ns, String inner) {
		String xml = "<" + root + " xmlns=\"urn:at:gv:justiz:erv:fb:" + ns + "\">" + inner + "</" + root + ">";
		return new Part(art, id, referenzId, "text/xml", xml.getBytes(StandardCharsets.UTF_8));
	}

	Message message() {
		List<Part> all = new ArrayList<Part>();
		if (payload != null)
			all.add(payload);
		all.addAll(parts);
		return new Message(anschriftcode, all);
	}

	List<Result> results() {
		return ValidationProvider.validation().validate(message());
	}

	/** @return the ids of the failing rules, in the order they ran */
	List<String> failures() {
		List<String> ids = new ArrayList<String>();
		for (Result r : results())
			ids.add(r.getRuleId());
		return ids;
	}

	/** @return a one-page PDF made with iText, encrypted with an owner password if asked */
	static byte[] pdf(boolean encrypted) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document();
		PdfWriter writer = PdfWriter.getInstance(document, out);
		if (encrypted)
			writer.setEncryption(null, "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
		document.open();
		document.add(new Paragraph("Jahresabschluss"));
		document.close();
		return out.toByteArray();
	}
}

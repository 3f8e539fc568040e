/*
 * Tests the two model builders: AntragBuilder turns a payload string into Einschreiter and
 * Antragsdaten, with empty strings for missing elements; DokumentenBuilder joins each metadata
 * part with the archive reference or PDF its Referenz-ID names into one numbered Dokument, and
 * throws when that reference names no part.
 */
package at.gv.justiz.erv.fb.model.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.model.Unterzeichnender;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BuilderTest {

	/**
	 * Every XML part gets content type text/xml and the string's bytes in the platform's default
	 * charset.
	 */
	private static Part part(PartArt art, String id, String referenzId, String xml) {
		return new Part(art, id, referenzId, "text/xml", xml.getBytes());
	}

	@Test
	public void antragBuilderReadsThePayload() {
		Antrag antrag = AntragBuilder.build("<FBAntrag xmlns='urn:x'><Einschreiter><Code>R123456</Code><Bezug>JA 2025</Bezug>"
				+ "<BIC>ABCDATWW</BIC><IBAN>AT611904300234573201</IBAN></Einschreiter><Antragsdaten><Antragscode>NEU1</Antragscode>"
				+ "<Sitz>Wien</Sitz><Firmenwortlaut><Zeile>Muster</Zeile><Zeile>GmbH</Zeile></Firmenwortlaut></Antragsdaten></FBAntrag>");
		// Missing Kundendaten show as an empty value at the end.
		assertEquals("code: R123456, bezug: JA 2025, bic: ABCDATWW, iban: AT611904300234573201, kundendaten: ",
				antrag.getEinschreiter().toString());
		// Absent FN and Fr read as empty strings; the two Zeile elements fill the first two
		// Firmenwortlaut entries and a third stays empty.
		assertEquals("antragscode: NEU1, sitz: Wien, fn: , fr: , firmenwortlaut: [Muster, GmbH, ]",
				antrag.getAntragsdaten().toString());

		// unparsable XML gives an empty Antrag
		assertNull(AntragBuilder.build("<FBAntrag").getEinschreiter().getBIC());
	}

	@Test
	public void dokumentenBuilderReadsMetadataArchiveReferencesAndPdfs() throws Exception {
		// Four parts: m1 points at archive reference a1 and m2 at PDF d1, so the archive reference
		// and the PDF are reached only through metadata.
		Message msg = new Message("R123456", Arrays.asList(
				part(PartArt.METADATEN, "m1", "a1", "<FBMetadaten xmlns='urn:m'><DokDatum>2026-06-30</DokDatum>"
						+ "<BilanzStichtag>2025-12-31</BilanzStichtag><GroessenKlasse>K</GroessenKlasse><DokTyp>48</DokTyp>"
						+ "<UNTER><Z_Name>Muster</Z_Name><V_Name>Maria</V_Name><FNR_Komp>500k</FNR_Komp>"
						+ "<F_Name_Komp><Z>Muster</Z><Z>GmbH</Z></F_Name_Komp></UNTER><UNTER><Z_Name>Beispiel</Z_Name></UNTER>"
						+ "</FBMetadaten>"),
				part(PartArt.ARCHIVREFERENZ, "a1", "", "<FBArchivreferenz xmlns='urn:a'><Archiv>cyberDOC</Archiv>"
						+ "<ArchivId>2025-4711</ArchivId><Pruefzeichen>41</Pruefzeichen></FBArchivreferenz>"),
				part(PartArt.METADATEN, "m2", "d1", "<FBMetadaten xmlns='urn:m'><DokDatum>2026-06-30</DokDatum>"
						+ "<DokTyp>11</DokTyp><Bemerkung>Beilage</Bemerkung></FBMetadaten>"),
				new Part(PartArt.DOKUMENT, "d1", "", "application/pdf", new byte[] { '%', 'P' })));

		List dokumente = DokumentenBuilder.build(msg);
		// Four parts give two Dokumente, one per metadata part, with the referenced parts merged
		// in.
		assertEquals(2, dokumente.size());

		// Order follows the metadata parts, so m1 yields Dokumentnr 1; its Anhang-Art is AREF, the
		// PDF ID stays empty, and archive name, ID and check mark come from a1.
		Dokument ja = (Dokument) dokumente.get(0);
		assertEquals(Arrays.asList(1, 48, "2025-12-31", "K", "AREF", "a1", "", "m1", "cyberDOC", "2025-4711", "41"),
				Arrays.asList(ja.getDokumentnr(), ja.getDokTyp(), ja.getBilanzStichtag(), ja.getGroessenKlasse(),
						ja.getAnhangArt(), ja.getAnhangIdArchivreferenz(), ja.getAnhangIdPdf(), ja.getAnhangIdMetadaten(),
						ja.getExtArchiv(), ja.getExtArchivId(), ja.getExtArchivPruefzeichen()));
		// Each UNTER element becomes one Unterzeichnender, even the second one that holds only a
		// Z_Name.
		assertEquals(2, ja.getUnterzeichnende().size());
		Unterzeichnender u = (Unterzeichnender) ja.getUnterzeichnende().get(0);
		// The Z lines of F_Name_Komp fill Z1 and Z2, and Z3 stays empty.
		assertEquals(Arrays.asList("Muster", "Maria", "500k", "Muster", "GmbH", ""), Arrays.asList(u.getZuName(),
				u.getVorName(), u.getFnrKomplementär(), u.getFirmennameKomplZ1(), u.getFirmennameKomplZ2(), u.getFirmennameKomplZ3()));

		Dokument pdf = (Dokument) dokumente.get(1);
		// m2 yields Dokumentnr 2 of kind PDF, with its Bemerkung, an empty archive reference ID
		// and the content type taken from part d1.
		assertEquals(Arrays.asList(2, 11, "Beilage", "PDF", "", "d1", "application/pdf"),
				Arrays.asList(pdf.getDokumentnr(), pdf.getDokTyp(), pdf.getBemerkung(), pdf.getAnhangArt(),
						pdf.getAnhangIdArchivreferenz(), pdf.getAnhangIdPdf(), pdf.getContentType()));
		// The PDF stream gives back the bytes of part d1 unchanged.
		assertArrayEquals(new byte[] { '%', 'P' }, pdf.getPdfStream().readAllBytes());
		// Without UNTER elements the list is null, not empty.
		assertNull(pdf.getUnterzeichnende());
	}

	@Test
	public void dokumentenBuilderRejectsAReferenceToNoAttachment() {
		// This metadata part refers to an Anhang-ID that no part in the message has, so building
		// must throw, whether it stands alone or follows a matching metadata and archive-reference
		// pair.
		Part fehlt = part(PartArt.METADATEN, "m1", "fehlt",
				"<FBMetadaten xmlns='urn:m'><DokDatum>2026-06-30</DokDatum><DokTyp>11</DokTyp></FBMetadaten>");
		assertThrows(RuntimeException.class, () -> DokumentenBuilder.build(new Message("R123456", Arrays.asList(fehlt))));
		// also after a part that refers to an archive reference
		assertThrows(RuntimeException.class, () -> DokumentenBuilder.build(new Message("R123456", Arrays.asList(
				part(PartArt.METADATEN, "m0", "a1", "<FBMetadaten xmlns='urn:m'><DokDatum>2026-06-30</DokDatum><DokTyp>11</DokTyp></FBMetadaten>"),
				part(PartArt.ARCHIVREFERENZ, "a1", "", "<FBArchivreferenz xmlns='urn:a'><Archiv>cyberDOC</Archiv></FBArchivreferenz>"),
				fehlt))));
	}
}

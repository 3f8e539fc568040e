/*
 * Exercises the filing validation end to end: each case builds a Filing, changes one thing from a
 * passing base, runs it and compares the outcome with what that one change should trigger.
 * failures() yields the failed rule ids and is compared as a whole list, so any extra or missing
 * failure breaks a case. results() yields the Result objects, and their toString form is compared
 * where the filled-in message text also matters. Cases are grouped by the hundreds of the rule
 * number: message, metadata and documents, Antragsdaten, attachments and the filer.
 */
package at.gv.justiz.erv.fb.validierung;

import static at.gv.justiz.erv.fb.validierung.Filing.DOC11;
import static at.gv.justiz.erv.fb.validierung.Filing.EINSCHREITER;
import static at.gv.justiz.erv.fb.validierung.Filing.FN;
import static at.gv.justiz.erv.fb.validierung.Filing.JA;
import static at.gv.justiz.erv.fb.validierung.Filing.NEU;
import static at.gv.justiz.erv.fb.validierung.Filing.SIGNER;
import static at.gv.justiz.erv.fb.validierung.Filing.doc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.ResultWithExtendedInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ValidationProviderTest {

	/**
	 * Wraps one rule id so that an assertion demands that this rule fails and no other does.
	 */
	private static List<String> only(String ruleId) {
		return Collections.singletonList(ruleId);
	}

	private static final List<String> NONE = Collections.emptyList();

	@Test
	public void goodFilingsPassEveryRule() {
		// Both bases must pass every rule, Filing.good() and a NEU antrag with DOC11 metadata; the
		// later cases start from one of them so that a single rule fires.
		assertEquals(NONE, Filing.good().failures());
		assertEquals(NONE, Filing.with(NEU, DOC11).failures());
	}

	// 00xx: the message

	@Test
	public void messageNeedsPayloadMatchingTheSchema() {
		// A filing built without antrag(...) fails Rule0001 alone.
		assertEquals(only("Rule0001"), new Filing().meta("m1", "a1", JA).failures());

		List<Result> results = Filing.good().antrag(EINSCHREITER + "<Unbekannt/>", FN).results();
		assertEquals(1, results.size());
		assertEquals("Rule0002", results.get(0).getRuleId());
		// The text must name the payload by its id surrounded by spaces, and the cast on the next
		// line throws unless the result carries extended info.
		assertTrue(results.get(0).getText().contains(" p "));
		assertFalse(((ResultWithExtendedInfo) results.get(0)).getExtendedInfo().isEmpty());

		Filing notXml = Filing.good();
		// Bytes that are not well-formed XML fail the same Rule0002 as a schema violation, so both
		// cases land on one rule.
		notXml.payload = new Part(PartArt.PAYLOAD, "p", "", "text/xml", "<kein".getBytes());
		assertEquals(only("Rule0002"), notXml.failures());
	}

	@Test
	public void documentsMustBePdf() throws Exception {
		Filing pdf = Filing.good().meta("m2", "d1", DOC11);
		assertEquals(NONE, pdf.part(PartArt.DOKUMENT, "d1", "", "application/pdf", Filing.pdf(false)).failures());

		Filing text = Filing.good().meta("m2", "d1", DOC11);
		// The same PDF bytes fail Rule0003 once the content type is text/plain, so this rule
		// judges the declared type, not the content.
		assertEquals(only("Rule0003"), text.part(PartArt.DOKUMENT, "d1", "", "text/plain", Filing.pdf(false)).failures());
	}

	// 01xx: metadata and documents

	@Test
	public void metadataMustMatchTheSchemaAndReferToAttachments() {
		// A bare DokTyp fragment in place of full metadata fails Rule0101 alone.
		assertEquals(only("Rule0101"), Filing.with(FN, "<DokTyp>11</DokTyp>").failures());
		assertEquals(only("Rule0101"), new Filing().antrag(EINSCHREITER, FN).aref("a1", "cyberDOC", "2025-4711", "41").failures());
		// Metadata that points to an attachment id no part has must include Rule0102; contains is
		// used because other rules may fail as well.
		assertTrue(Filing.good().meta("m2", "fehlt", DOC11).failures().contains("Rule0102"));
		// An archive reference a2 that no metadata points to fails Rule0104.
		assertEquals(only("Rule0104"), Filing.good().aref("a2", "cyberDOC", "2025-4711", "41").failures());
	}

	@Test
	public void documentTypeCounts() {
		// Two DOC11 entries fail Rule0103, type 5 alone fails it too, but type 5 together with one
		// DOC11 entry passes.
		assertEquals(only("Rule0103"), Filing.with(FN, DOC11).plus("2", DOC11).failures());
		assertEquals(only("Rule0103"), Filing.with(FN, doc(5, null, null, "")).failures());
		assertEquals(NONE, Filing.with(FN, doc(5, null, null, "")).plus("2", DOC11).failures());
		// The expected text pins both parameters of the message: the repeated type 48 and the
		// metadata id m2.
		assertEquals("[Rule0113: Der Dokumenttyp 48 ist mehrfach vorhanden (Metadaten m2).]",
				Filing.good().plus("2", JA).results().toString());
	}

	@Test
	public void signers() {
		// A type-48 document with no signer block fails Rule0105.
		assertEquals(only("Rule0105"), Filing.with(FN, doc(48, "2025-12-31", "K", "")).failures());
		String komp = "<UNTER><Z_Name>Muster</Z_Name><Dat_Unt>2026-06-30</Dat_Unt><FNR_Komp>500k</FNR_Komp>";
		// A company signer with FNR_Komp but without F_Name_Komp fails Rule0106.
		assertEquals(only("Rule0106"), Filing.with(FN, doc(48, "2025-12-31", "K", komp + "</UNTER>")).failures());
		// 500 % 17 = 7 gives 'k', so 500m carries a wrong check letter and fails Rule0107 even
		// though the firm name is present.
		assertEquals(only("Rule0107"), Filing.with(FN, doc(48, "2025-12-31", "K",
				komp.replace("500k", "500m") + "<F_Name_Komp><Z>Muster GmbH</Z></F_Name_Komp></UNTER>")).failures());
		// A type-11 document that carries a signer fails Rule0108.
		assertEquals(only("Rule0108"), Filing.with(FN, doc(11, null, null, SIGNER)).failures());
		assertEquals(only("Rule0109"), Filing.with(FN, doc(48, "2025-12-31", "K", SIGNER.replace("2026-06-30", "2999-01-01"))).failures());
		// Rule0109 covers both a signing date far ahead and one not written as yyyy-MM-dd.
		assertEquals(only("Rule0109"), Filing.with(FN, doc(48, "2025-12-31", "K", SIGNER.replace("2026-06-30", "30.06.2026"))).failures());
	}

	@Test
	public void bilanzstichtag() {
		assertEquals(only("Rule0114"), Filing.with(FN, doc(11, "2025-12-31", null, "")).failures());
		assertEquals(only("Rule0115"), Filing.with(FN, doc(48, "2999-12-31", "K", SIGNER)).failures());
		// an invalid date counts as none, also where all dates must be the same
		assertEquals(Arrays.asList("Rule0115", "Rule0116"), Filing.with(FN, doc(48, "31.12.2025", "K", SIGNER)).failures());
		// A second document whose Bilanzstichtag differs from the first fails Rule0116.
		assertEquals(only("Rule0116"), Filing.good().plus("2", doc(70, "2024-12-31", "K", SIGNER)).failures());
		// Types 49 and 127 with differing dates fail Rule0117 instead of Rule0116.
		assertEquals(only("Rule0117"), Filing.with(FN, doc(49, "2025-12-31", null, SIGNER))
				.plus("2", doc(127, "2024-12-31", null, SIGNER)).failures());
		// The month 13 makes the date unreadable, so it fails Rule0115 and Rule0117; the expected
		// list order is the order in which the rules report.
		assertEquals(Arrays.asList("Rule0115", "Rule0117"), Filing.with(FN, doc(49, "2025-13-45", null, SIGNER)).failures());
	}

	@Test
	public void groessenklasse() {
		assertEquals(only("Rule0120"), Filing.with(FN, doc(11, null, "K", "")).failures());
		// A lower-case k fails Rule0121, so the Groessenklasse is compared case-sensitively.
		assertEquals(only("Rule0121"), Filing.with(FN, doc(48, "2025-12-31", "k", SIGNER)).failures());
		// A second document with class M, unlike the K of the first, fails Rule0122.
		assertEquals(only("Rule0122"), Filing.good().plus("2", doc(73, "2025-12-31", "M", SIGNER)).failures());
	}

	// 02xx: Antragsdaten

	@Test
	public void firmenbuchnummerAndReferenz() {
		// 123456 % 17 = 2 gives 'd', so 123456e fails Rule0201, and the text shows the number as
		// it was given.
		assertEquals("[Rule0201: Die Firmenbuchnummer 123456e hat ein falsches Pruefzeichen.]",
				Filing.with("<FN>123456e</FN>", JA).results().toString());
		assertEquals(NONE, Filing.with(FN + "<Fr>001 002 Fr 34/25 p</Fr>", JA).failures());
		// The Fr string from PrzUtilTest passes with 'p' and fails Rule0202 with 'm'.
		assertEquals(only("Rule0202"), Filing.with(FN + "<Fr>001 002 Fr 34/25 m</Fr>", JA).failures());
		// A NEU antrag carrying an otherwise valid Fr fails Rule0203.
		assertEquals(only("Rule0203"), Filing.with(NEU.replace("<Firmenwortlaut>",
				"<Fr>001 002 Fr 34/25 p</Fr><Firmenwortlaut>"), DOC11).failures());
	}

	@Test
	public void firmenwortlaut() {
		assertEquals(only("Rule0206"), Filing.with("<Antragscode>NEU1</Antragscode><Sitz>Wien</Sitz>", DOC11).failures());
		// An empty Zeile between two filled ones fails Rule0207.
		assertEquals(only("Rule0207"), Filing.with(FN + "<Firmenwortlaut><Zeile>Muster</Zeile><Zeile></Zeile>"
				+ "<Zeile>GmbH</Zeile></Firmenwortlaut>", JA).failures());
	}

	@Test
	public void fnOrAntragscodeAndSitz() {
		assertEquals(only("Rule0241"), Filing.with("<Sitz>Wien</Sitz>" + FN, JA).failures());
		// Rule0241 fires both when Sitz comes with an FN and when a NEU antrag has no Sitz.
		assertEquals(only("Rule0241"), Filing.with(NEU.replace("<Sitz>Wien</Sitz>", ""), DOC11).failures());
		assertEquals(only("Rule0208"), Filing.with(NEU, JA).failures());
		assertEquals(only("Rule0221"), Filing.with(NEU.replace("NEU1", "neu-1"), DOC11).failures());
		assertEquals(only("Rule0231"), Filing.with(NEU.replace("Wien", "1010 Wien"), DOC11).failures());
	}

	// 03xx: attachments

	private static Filing archiviert(String archiv, String archivId, String pruefzeichen) {
		// Builds a filing whose only attachment is archive reference a1, pointed to by metadata
		// m1, so each case varies only the archive fields.
		return new Filing().antrag(EINSCHREITER, FN).meta("m1", "a1", JA).aref("a1", archiv, archivId, pruefzeichen);
	}

	@Test
	public void archiveReferences() {
		Filing schema = new Filing().antrag(EINSCHREITER, FN).meta("m1", "a1", JA);
		// The archive reference XML carries only Archiv and fails its schema, Rule0301.
		schema.parts.add(Filing.xml(PartArt.ARCHIVREFERENZ, "a1", "", "FBArchivreferenz", "archivreferenz", "<Archiv>cyberDOC</Archiv>"));
		assertEquals(only("Rule0301"), schema.failures());
		assertEquals(only("Rule0302"), archiviert("Unbekannt", "2025-4711", "41").failures());
		assertEquals(only("Rule0303"), archiviert("cyberDOC", "", "41").failures());
		// The expected text fixes the order of the message parameters: check value, archive id,
		// attachment id.
		assertEquals("[Rule0304: Das Pruefzeichen 42 passt nicht zur Archiv-ID 2025-4711 der Archivreferenz a1.]",
				archiviert("cyberDOC", "2025-4711", "42").results().toString());
	}

	@Test
	public void pdfsMustBeReadableAndUnencrypted() throws Exception {
		List<Result> encrypted = Filing.good().meta("m2", "d1", DOC11)
				.part(PartArt.DOKUMENT, "d1", "", "application/pdf", Filing.pdf(true)).results();
		// The text after the colon is the PDF reader's own exception message, so its exact wording
		// is part of this assertion.
		assertEquals("[Rule0305: Das PDF d1 ist nicht verwendbar: PDF File is encrypted]", encrypted.toString());
		// Bytes that are not a PDF but are declared application/pdf fail Rule0305, not Rule0003.
		assertEquals(only("Rule0305"), Filing.good().meta("m2", "d1", DOC11)
				.part(PartArt.DOKUMENT, "d1", "", "application/pdf", "kein PDF".getBytes()).failures());

		// a PDF whose stream arrives in two chunks is read whole
		byte[] pdf = Filing.pdf(false);
		Filing chunked = Filing.good().meta("m2", "d1", DOC11);
		chunked.parts.add(new Part(PartArt.DOKUMENT, "d1", "", "application/pdf", pdf) {
			public InputStream getContent() {
				// The first stream holds length / 2 bytes and the second the rest, e.g. 101 bytes
				// split 50 and 51; a single read on a SequenceInputStream returns bytes from the
				// current stream only, so a reader that stops after one read would see half a PDF.
				return new SequenceInputStream(new ByteArrayInputStream(pdf, 0, pdf.length / 2),
						new ByteArrayInputStream(pdf, pdf.length / 2, pdf.length - pdf.length / 2));
			}
		});
		assertEquals(NONE, chunked.failures());
	}

	// 04xx: the filer

	private static String findings(String einschreiter, String anschriftcode) {
		Filing f = Filing.good().antrag(einschreiter, FN);
		// The Anschriftcode of the message is set apart from the Einschreiter XML, so both can be
		// varied independently.
		f.anschriftcode = anschriftcode;
		return f.results().toString();
	}

	@Test
	public void einschreiterCode() {
		assertEquals("[Rule0401: Der Einschreitercode R12345 ist ungueltig.]",
				findings(EINSCHREITER.replace("R123456", "R12345"), "R12345"));
		assertEquals("[Rule0402: Der Einschreitercode R123456 stimmt nicht mit dem Anschriftcode ueberein.]",
				findings(EINSCHREITER, "R654321"));
	}

	@Test
	public void bic() {
		assertEquals("[Rule0403: Es ist kein BIC angegeben.]", findings(EINSCHREITER.replace("<BIC>ABCDATWW</BIC>", ""), "R123456"));
		assertEquals("[Rule0404: Der BIC ABCDATW ist ungueltig.]", findings(EINSCHREITER.replace("ABCDATWW", "ABCDATW"), "R123456"));
	}

	@Test
	public void iban() {
		String ohne = EINSCHREITER.replace("<IBAN>AT611904300234573201</IBAN>", "");
		// With the IBAN element removed, the message is filled with an empty string, hence the
		// double space.
		assertEquals("[Rule0405: Die IBAN  ist fehlerhaft.]", findings(ohne, "R123456"));
		// AT62 instead of AT61 breaks the check digits, and the text shows the IBAN in the spaced
		// form given.
		assertEquals("[Rule0405: Die IBAN AT62 1904 3002 3457 3201 ist fehlerhaft.]",
				findings(ohne + "<IBAN>AT62 1904 3002 3457 3201</IBAN>", "R123456"));
		// An IBAN on the court-account list fails Rule0405 with its own text.
		assertEquals("[Rule0405: Die IBAN AT049999900000000001 ist nicht erlaubt - Gerichtskonto.]",
				findings(ohne + "<IBAN>AT049999900000000001</IBAN>", "R123456"));
	}
}

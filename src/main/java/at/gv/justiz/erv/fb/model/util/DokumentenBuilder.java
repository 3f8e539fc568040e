/*
 * Builds the list of Dokument objects for a message, turning each METADATEN part into one
 * Dokument. Each Dokument's referenced attachment is either an ARCHIVREFERENZ part, whose XML
 * supplies the archive fields, or a DOKUMENT part, whose content is attached as the PDF stream.
 * build first indexes the archive-reference and document parts by attachment id. It then walks the
 * metadata parts in order, reads their fields and signers through parseUnterschriften, resolves
 * each reference via that index and numbers the results from 1.
 */
package at.gv.justiz.erv.fb.model.util;

import at.gv.justiz.erv.commons.util.xml.SimpleNamespaceContext;
import at.gv.justiz.erv.commons.util.xml.XPathUtil;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.model.Unterzeichnender;
import at.gv.justiz.erv.fb.validierung.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class DokumentenBuilder {

	@SuppressWarnings({ "deprecation", "unchecked" })
	public static List build(Message msg)
	{
		String partArt = "";
		Collection colA = Messages.getPartsWithArt(msg, PartArt.ARCHIVREFERENZ);
		Collection colM = Messages.getPartsWithArt(msg, PartArt.METADATEN);
		Collection colD = Messages.getPartsWithArt(msg, PartArt.DOKUMENT);

		Dokument dok;
		Document doc;
		String node = "";
		String ns = "";
		int count;

		List list = new ArrayList();
		// Both kinds of attachment share one map keyed by attachment id. If a document part has
		// the same id as an archive-reference part, it replaces that entry because it is put
		// later.
		Map map = new HashMap();
		for (Iterator it = colA.iterator(); it.hasNext();) {
			Part p = (Part) it.next();
			map.put(p.getAnhangId(), p);
		}
		for (Iterator it = colD.iterator(); it.hasNext();) {
			Part p = (Part) it.next();
			map.put(p.getAnhangId(), p);
		}

		// Without metadata parts the method returns an empty list, even when documents or archive
		// references exist.
		if (colM.size() > 0) {
			// count is incremented before use, so the first metadata part gets Dokumentnr 1 and
			// the second gets 2, following the order of the collection.
			count = 0;
			for (Iterator it = colM.iterator(); it.hasNext();) {
				Part p = (Part) it.next();
				count++;
				doc = Util.parsePart(p);
				dok = new Dokument();
				try {
					ns = doc.getDocumentElement().getNamespaceURI();
					XPath xpath4dom = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[]{ "fb", ns }));
					node = xpath4dom.evaluate("/fb:FBMetadaten/fb:DokDatum", doc);
					dok.setDokDate(node);

					node = xpath4dom.evaluate("/fb:FBMetadaten/fb:BilanzStichtag", doc);
					if (node != null)
						dok.setBilanzStichtag(node);

					node = xpath4dom.evaluate("/fb:FBMetadaten/fb:GroessenKlasse", doc);
					if (node != null)
						dok.setGroessenKlasse(node);

					node = xpath4dom.evaluate("/fb:FBMetadaten/fb:DokTyp", doc);
					// A missing or non-numeric DokTyp makes parseInt throw NumberFormatException,
					// which the general catch below turns into a RuntimeException. An XPath error,
					// by contrast, is only printed, and processing continues.
					dok.setDokTyp(Integer.parseInt(node));

					node = xpath4dom.evaluate("/fb:FBMetadaten/fb:Bemerkung", doc);
					dok.setBemerkung((node == null) ? "" : node);
					
					// Signers are parsed only when at least one UNTER element exists. Otherwise
					// setUnterzeichnende is never called for this Dokument.
					Object nodes = xpath4dom.evaluate("/fb:FBMetadaten/fb:UNTER", doc , XPathConstants.NODESET);
					if(nodes!=null && ((NodeList) nodes).getLength()>0){
						dok.setUnterzeichnende(parseUnterschriften(doc,ns));
					}

				} catch (XPathExpressionException x) {
					x.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
					throw new RuntimeException(e.getMessage());
				} 

				// referenced attachment (archive reference or document) is looked up by its id
				Part part = (Part) map.get(p.getReferenzId());
				// Reset for each metadata part so that the kind found for the previous part cannot
				// carry over to this one.
				partArt = "";
				if (part != null) {
					// The kind is compared by its text form, so the branches below depend on
					// PartArt printing as ARCHIVREFERENZ or DOKUMENT.
					partArt = part.getArt().toString().trim();
					if (partArt.equals("ARCHIVREFERENZ")) {
						doc = Util.parsePart(part);
						try {
							ns = doc.getDocumentElement().getNamespaceURI();
							XPath xpath4dom = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[]{ "fba", ns }));
							
							node = xpath4dom.evaluate("/fba:FBArchivreferenz/fba:Archiv", doc);
							dok.setExtArchiv(node);

							node = xpath4dom.evaluate("/fba:FBArchivreferenz/fba:ArchivId", doc);
							dok.setExtArchivId(node);

							node = xpath4dom.evaluate("/fba:FBArchivreferenz/fba:Pruefzeichen", doc);
							if (node != null)
								dok.setExtArchivPruefzeichen(node);

						} catch (XPathExpressionException x) {
							x.printStackTrace();
						}
					}
				}
				// A missing referenced part leaves partArt empty and lands in the final else.
				// Every metadata part must therefore point to an existing archive reference or
				// document, and in the DOKUMENT branch part is never null.
				if (partArt.equals("ARCHIVREFERENZ")) {
					dok.setAnhangArt("AREF");
					dok.setAnhangIdArchivreferenz(p.getReferenzId());
					dok.setAnhangIdPdf("");
				} else if (partArt.equals("DOKUMENT")) {
					dok.setAnhangArt("PDF");
					dok.setAnhangIdArchivreferenz("");
					dok.setAnhangIdPdf(p.getReferenzId());
					dok.setContentType(part.getContentType());
					try {
						dok.setPdfStream(part.getContent());
					} catch (IOException e) {
						e.printStackTrace();
						throw new RuntimeException(e.getMessage());
					}
				} else
					throw new RuntimeException(">>> DokumentenBuilder.build(): PartArt ungültig " + partArt);

				// The metadata part's own id is kept alongside whichever attachment id was set
				// above.
				dok.setAnhangIdMetadaten(p.getAnhangId());
				dok.setDokumentnr(count);
				list.add(dok);
			}
		}

		return list;
	}
	
	/**
	 * Reads UNTER[1], UNTER[2] and so on, building one Unterzeichnender per entry. Because the
	 * string value of a missing node is empty, the loop stops at the first index past the last
	 * entry. For example, with two UNTER elements the third pass finds an empty Z_Name and returns
	 * two signers.
	 */
	private static List parseUnterschriften(Document xmlDoc, String ns) throws Exception {
		List ulist = new ArrayList();
		XPath xPath = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[]{ "fb", ns }));

		try {
			int UNTER_cnt = 0;
			String xPath_UNTER_base = "/fb:FBMetadaten/fb:UNTER";

			// reads UNTER entries until one without a surname is reached
			while (true) {
				UNTER_cnt++;
				Unterzeichnender u = new Unterzeichnender();
				u.setZuName(xPath.evaluate(xPath_UNTER_base + "[" + UNTER_cnt + "]" + "/fb:Z_Name", xmlDoc));
				// An entry that is present but has a blank Z_Name also ends the loop, so that
				// entry and any later ones are left out.
				if (u.getZuName().trim().length() < 1) {
					return ulist;
				}
				u.setGeburtsDatum(xPath.evaluate(xPath_UNTER_base + "[" + UNTER_cnt + "]" + "/fb:Geb_Dat",xmlDoc));
				u.setPersKenn(xPath.evaluate(xPath_UNTER_base + "[" + UNTER_cnt + "]" + "/fb:Pers_Kenn",xmlDoc));
				u.setTitel(xPath.evaluate(xPath_UNTER_base + "[" + UNTER_cnt + "]" + "/fb:Titel",xmlDoc));
				u.setVorName(xPath.evaluate(xPath_UNTER_base + "[" + UNTER_cnt + "]" + "/fb:V_Name",xmlDoc));
				u.setDatumUnterschrift(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:Dat_Unt",xmlDoc));
				u.setFnrKomplementär(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:FNR_Komp",xmlDoc));
				// Company-name lines Z[1] to Z[11] are read by position, and absent lines come
				// back as empty strings.
				u.setFirmennameKomplZ1(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[1]",xmlDoc));
				u.setFirmennameKomplZ2(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[2]",xmlDoc));
				u.setFirmennameKomplZ3(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[3]",xmlDoc));
				u.setFirmennameKomplZ4(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[4]",xmlDoc));
				u.setFirmennameKomplZ5(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[5]",xmlDoc));
				u.setFirmennameKomplZ6(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[6]",xmlDoc));
				u.setFirmennameKomplZ7(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[7]",xmlDoc));
				u.setFirmennameKomplZ8(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[8]",xmlDoc));
				u.setFirmennameKomplZ9(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[9]",xmlDoc));
				u.setFirmennameKomplZ10(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[10]",xmlDoc));
				u.setFirmennameKomplZ11(xPath.evaluate(xPath_UNTER_base  + "[" + UNTER_cnt + "]" + "/fb:F_Name_Komp/fb:Z[11]",xmlDoc));
				ulist.add(u);
			}
		} catch (Exception e) {
			// Any failure during reading is replaced by an exception with a fixed German message
			// that does not carry the original cause.
			throw new Exception("Fehler beim Auslesen der \"Unterschriften\" aus dem XML.");
		}
	}
}

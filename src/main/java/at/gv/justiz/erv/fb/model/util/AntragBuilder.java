/*
 * Turns an FBAntrag XML payload into an Antrag object by reading fixed XPath paths under the
 * Einschreiter and Antragsdaten sections. The Message and String entry points both parse to a DOM
 * and pass it to build(Document), which does all of the field mapping.
 */
package at.gv.justiz.erv.fb.model.util;

import at.gv.justiz.erv.commons.util.xml.SimpleNamespaceContext;
import at.gv.justiz.erv.commons.util.xml.XPathUtil;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.validierung.util.Util;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;

public class AntragBuilder {

	public static Antrag build(Document payload) {
		String node = "";
		Antrag antrag = new Antrag();

		// The prefix fbp is bound to whatever namespace the root element declares, so the paths
		// below match whichever namespace URI the payload uses.
		String ns = payload.getDocumentElement().getNamespaceURI();
		XPath xpath4dom = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[]{ "fbp", ns }));

		try {
			// evaluate without a return type yields the XPath string value, so a missing element
			// gives an empty string rather than null.
			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Einschreiter/fbp:Code", payload);
			antrag.getEinschreiter().setCode(node);

			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Einschreiter/fbp:Bezug", payload);
			antrag.getEinschreiter().setBezug(node);

			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Einschreiter/fbp:BIC", payload);
			antrag.getEinschreiter().setBIC(node);

			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Einschreiter/fbp:IBAN", payload);
			antrag.getEinschreiter().setIBAN(node);

			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Einschreiter/fbp:Kundendaten", payload);
			antrag.getEinschreiter().setKundendaten(node);

			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Antragsdaten/fbp:Antragscode", payload);
			antrag.getAntragsdaten().setAntragscode(node);

			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Antragsdaten/fbp:Sitz", payload);
			antrag.getAntragsdaten().setSitz(node);			

			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Antragsdaten/fbp:FN", payload);
			antrag.getAntragsdaten().setFn(node);

			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Antragsdaten/fbp:Fr", payload);
			antrag.getAntragsdaten().setFr(node);

			// Only the first three Zeile elements are read. Further lines are ignored, and absent
			// ones become empty strings.
			String zeilen[] = new String[3];
			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Antragsdaten/fbp:Firmenwortlaut/fbp:Zeile[1]", payload);
			zeilen[0] = node;
			
			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Antragsdaten/fbp:Firmenwortlaut/fbp:Zeile[2]", payload);
			zeilen[1] = node;
			
			node = xpath4dom.evaluate("/fbp:FBAntrag/fbp:Antragsdaten/fbp:Firmenwortlaut/fbp:Zeile[3]", payload);
			zeilen[2] = node;

			antrag.getAntragsdaten().setFirmenwortlaut(zeilen);

		} catch (XPathExpressionException x) {
			// An expression error stops reading at that point, but the partly filled Antrag is
			// still returned.
			x.printStackTrace();
		}

		return antrag;
	}

	public static Antrag build(Message msg) {
		return build(Util.parsePart(Messages.getPayload(msg)));
	}
	
	/**
	 * Any parse or mapping failure is printed and yields a fresh, empty Antrag instead of an
	 * exception.
	 */
	public static Antrag build(String xml) {
		Antrag antrag = new Antrag();
		try 
		{
			Document doc = Util.parseString(xml);
			antrag = build(doc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return antrag;
	}

}

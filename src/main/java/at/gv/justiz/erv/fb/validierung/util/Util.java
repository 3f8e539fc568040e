package at.gv.justiz.erv.fb.validierung.util;

import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.RuleException;

import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Parst Anhaenge und Datumsangaben.
 */
public class Util {

	/**
	 * @return the part's content as a namespace-aware DOM; a read or parse error is thrown as
	 *         RuleException.
	 */
	public static Document parsePart(Part part) {
		try {
			return parse(new InputSource(part.getContent()));
		} catch (Exception e) {
			throw new RuleException("Anhang " + part.getAnhangId() + " ist kein gueltiges XML", e);
		}
	}

	/**
	 * @return the string as a namespace-aware DOM; a parse error is thrown as RuleException.
	 */
	public static Document parseString(String xml) {
		try {
			return parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			throw new RuleException("kein gueltiges XML", e);
		}
	}

	private static Document parse(InputSource in) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		return dbf.newDocumentBuilder().parse(in);
	}

	/**
	 * @return the yyyy-MM-dd date, or null when it does not parse.
	 */
	public static Date parseDate(String datum) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sdf.setLenient(false);
		try {
			return sdf.parse(datum);
		} catch (ParseException e) {
			return null;
		}
	}
}

// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.util.xml;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

public class XPathUtil {

	/**
	 * @return a new XPath that resolves prefixes through the given context.
	 */
	public static XPath getXPathForDOM(NamespaceContext context) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(context);
		return xpath;
	}
}

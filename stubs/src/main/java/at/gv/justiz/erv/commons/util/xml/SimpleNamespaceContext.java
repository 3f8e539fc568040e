// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.util.xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * A NamespaceContext over pairs {prefix, uri, prefix, uri, ...}.
 */
public class SimpleNamespaceContext implements NamespaceContext {

	private final String[] pairs;

	public SimpleNamespaceContext(String[] pairs) {
		this.pairs = pairs;
	}

	public String getNamespaceURI(String prefix) {
		for (int i = 0; i + 1 < pairs.length; i += 2)
			if (pairs[i].equals(prefix))
				return pairs[i + 1];
		return XMLConstants.NULL_NS_URI;
	}

	public String getPrefix(String namespaceURI) {
		Iterator<String> it = getPrefixes(namespaceURI);
		return it.hasNext() ? it.next() : null;
	}

	public Iterator<String> getPrefixes(String namespaceURI) {
		List<String> prefixes = new ArrayList<String>();
		for (int i = 0; i + 1 < pairs.length; i += 2)
			if (namespaceURI.equals(pairs[i + 1]))
				prefixes.add(pairs[i]);
		return prefixes.iterator();
	}
}

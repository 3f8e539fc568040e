// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.util.xml;

import java.io.InputStream;
import java.io.Reader;

import org.w3c.dom.ls.LSInput;

/**
 * An LSInput whose getters return null or false and whose setters do nothing; subclasses
 * override the getter that carries their input.
 */
public abstract class AbstractLSInput implements LSInput {

	public Reader getCharacterStream() { return null; }
	public void setCharacterStream(Reader characterStream) { }
	public InputStream getByteStream() { return null; }
	public void setByteStream(InputStream byteStream) { }
	public String getStringData() { return null; }
	public void setStringData(String stringData) { }
	public String getSystemId() { return null; }
	public void setSystemId(String systemId) { }
	public String getPublicId() { return null; }
	public void setPublicId(String publicId) { }
	public String getBaseURI() { return null; }
	public void setBaseURI(String baseURI) { }
	public String getEncoding() { return null; }
	public void setEncoding(String encoding) { }
	public boolean getCertifiedText() { return false; }
	public void setCertifiedText(boolean certifiedText) { }
}

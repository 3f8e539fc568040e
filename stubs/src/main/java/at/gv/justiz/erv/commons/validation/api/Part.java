// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/** One part of a message: its art, its ids, its content type and its bytes. */
public class Part {

	private final PartArt art;
	private final String anhangId;
	private final String referenzId;
	private final String contentType;
	private final byte[] content;

	public Part(PartArt art, String anhangId, String referenzId, String contentType, byte[] content) {
		this.art = art;
		this.anhangId = anhangId;
		this.referenzId = referenzId;
		this.contentType = contentType;
		this.content = content;
	}

	public PartArt getArt() {
		return art;
	}

	public String getAnhangId() {
		return anhangId;
	}

	public String getReferenzId() {
		return referenzId;
	}

	public String getContentType() {
		return contentType;
	}

	/**
	 * @return a new stream over the content on each call.
	 */
	public InputStream getContent() throws IOException {
		return new ByteArrayInputStream(content);
	}
}

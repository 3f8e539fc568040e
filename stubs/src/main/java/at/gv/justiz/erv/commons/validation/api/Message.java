// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.List;

/** An incoming filing: the sender's Anschriftcode and its parts in order. */
public class Message {

	private final String anschriftcode;
	final List<Part> parts;

	public Message(String anschriftcode, List<Part> parts) {
		this.anschriftcode = anschriftcode;
		this.parts = parts;
	}

	public String getAnschriftcode() {
		return anschriftcode;
	}
}

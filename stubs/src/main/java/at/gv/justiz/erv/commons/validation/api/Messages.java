// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.ArrayList;
import java.util.List;

public class Messages {

	/**
	 * @return the first PAYLOAD part, or null.
	 */
	public static Part getPayload(Message message) {
		List<Part> payload = getPartsWithArt(message, PartArt.PAYLOAD);
		return payload.isEmpty() ? null : payload.get(0);
	}

	/**
	 * @return the parts of the given art, in message order.
	 */
	public static List<Part> getPartsWithArt(Message message, PartArt art) {
		List<Part> parts = new ArrayList<Part>();
		for (Part p : message.parts)
			if (p.getArt() == art)
				parts.add(p);
		return parts;
	}
}

/*
 * Cross-checks the message's parts: the IDs of all ARCHIVREFERENZ and DOKUMENT parts go into one
 * set, then each METADATEN part's Referenz-ID is looked up in it. The first metadata part naming
 * no such ID fails with its own Anhang-ID, while Rule0104 checks the opposite direction.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Die Referenz-ID jeder Metadaten muss eine Archivreferenz oder ein Dokument benennen.
 */
public class Rule0102 extends Rule implements RuleConstants {

	@SuppressWarnings("unchecked")
	public Result validate(Message msg) {
		// One set serves both kinds, so a metadata part may point at either; duplicate IDs
		// collapse and do not matter here.
		Set anhangIds = new HashSet();
		for (Iterator it = Messages.getPartsWithArt(msg, PartArt.ARCHIVREFERENZ).iterator(); it.hasNext();) {
			anhangIds.add(((Part) it.next()).getAnhangId());
		}
		for (Iterator it = Messages.getPartsWithArt(msg, PartArt.DOKUMENT).iterator(); it.hasNext();) {
			anhangIds.add(((Part) it.next()).getAnhangId());
		}

		Collection metaParts = Messages.getPartsWithArt(msg, PartArt.METADATEN);
		for (Iterator it = metaParts.iterator(); it.hasNext();) {
			Part p = (Part) it.next();
			// For example, metadata m1 with Referenz-ID "fehlt" in a message holding only a1 and
			// d1 fails with "m1"; a message with no metadata passes at once.
			if (!anhangIds.contains(p.getReferenzId())) {
				return result(p.getAnhangId());
			}
		}
		return ok();
	}

}

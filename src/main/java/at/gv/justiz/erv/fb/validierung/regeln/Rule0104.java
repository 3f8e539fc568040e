/*
 * Checks the reverse of Rule0102: the Referenz-IDs of all METADATEN parts form a set, and every
 * ARCHIVREFERENZ and DOKUMENT part must have its Anhang-ID in it. Archive references are checked
 * before documents, and the first unreferenced part fails with its own Anhang-ID.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Jede Archivreferenz und jedes Dokument muss von Metadaten referenziert werden.
 */
public class Rule0104 extends Rule implements RuleConstants {

	@SuppressWarnings("unchecked")
	public Result validate(Message msg) {
		Set referenzIds = new HashSet();
		for (Iterator it = Messages.getPartsWithArt(msg, PartArt.METADATEN).iterator(); it.hasNext();) {
			referenzIds.add(((Part) it.next()).getReferenzId());
		}

		// Copying into a new list lets the documents be appended without touching the collections
		// the Messages calls return.
		List anhaenge = new ArrayList(Messages.getPartsWithArt(msg, PartArt.ARCHIVREFERENZ));
		anhaenge.addAll(Messages.getPartsWithArt(msg, PartArt.DOKUMENT));
		for (Iterator it = anhaenge.iterator(); it.hasNext();) {
			Part p = (Part) it.next();
			// With metadata m1 referring to a1 only, a document d1 makes the rule fail with "d1".
			if (!referenzIds.contains(p.getAnhangId())) {
				return result(p.getAnhangId());
			}
		}
		return ok();
	}

}

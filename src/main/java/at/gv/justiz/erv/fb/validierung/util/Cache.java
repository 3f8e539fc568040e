package at.gv.justiz.erv.fb.validierung.util;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.model.util.AntragBuilder;
import at.gv.justiz.erv.fb.model.util.DokumentenBuilder;

import java.util.List;
import java.util.Map;

/**
 * Keeps the parsed Antrag and Dokumente in the env that all rules of one validation share, so
 * each is built once per message.
 */
public class Cache {

	private static final String DOKUMENTE = Cache.class.getName() + ".dokumente";
	private static final String ANTRAG = Cache.class.getName() + ".antrag";

	@SuppressWarnings("unchecked")
	public static List getDokumente(Map env, Message message) {
		List dokumente = (List) env.get(DOKUMENTE);
		if (dokumente == null) {
			dokumente = DokumentenBuilder.build(message);
			env.put(DOKUMENTE, dokumente);
		}
		return dokumente;
	}

	@SuppressWarnings("unchecked")
	public static Antrag getAntrag(Map env, Message message) {
		Antrag antrag = (Antrag) env.get(ANTRAG);
		if (antrag == null) {
			antrag = AntragBuilder.build(message);
			env.put(ANTRAG, antrag);
		}
		return antrag;
	}
}

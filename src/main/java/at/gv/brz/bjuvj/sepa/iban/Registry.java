package at.gv.brz.bjuvj.sepa.iban;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Loads {@link Registry#FORMAT_MAP}.
 */
class Registry {
	
	/**
	 * Maps <code>CC -> Format</code> pairs. The map is unmodifiable. Contains one entry for
	 * {@link #GENERIC}.
	 * 
	 * @see Format
	 */
	static final Map<String, Format> FORMAT_MAP = loadFormatMap();
	
	/**
	 * Compile-time constants such as this and REGISTRY_PROPERTIES are inlined, so they are usable
	 * while FORMAT_MAP is initialized above them.
	 */
	static final String GENERIC = "generic";
	
	/**
	 * The resource location of the IBAN specs file.
	 */
	static final String REGISTRY_PROPERTIES = "Registry.properties";
	
	static Map<String, Format> loadFormatMap() {
		Properties props = loadProperties();
		Map<String, Format> m = new HashMap<String, Format>();
		for (String cc : Util.stringPropertyNames(props))
			m.put(cc, Format.valueOf(props.getProperty(cc)));
		// Unmodifiable, so callers cannot change the shared static map.
		return Collections.unmodifiableMap(m);
	}
	
	static Properties loadProperties() {
		try {
			InputStream in = null;
			try {
				in = Registry.class.getResourceAsStream(REGISTRY_PROPERTIES);
				Properties props = new Properties();
				props.load(in);
				return props;
			} finally {
				if (in != null)
					in.close();
			}
		} catch (IOException e) {
			// Thrown during static initialization, so the first use of Registry fails with
			// ExceptionInInitializerError.
			throw new RuntimeException("Could not load " + REGISTRY_PROPERTIES);
		}
	}
}

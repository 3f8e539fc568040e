// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Factory {

	public static ValidationBuilder makeValidationBuilder() {
		return new ValidationBuilder();
	}

	/**
	 * Loads a properties file from the classpath.
	 */
	public static Properties loadProperties(String classpathResource) throws FactoryException {
		try (InputStream in = Factory.class.getClassLoader().getResourceAsStream(classpathResource)) {
			if (in == null)
				throw new FactoryException(classpathResource + " not found");
			Properties properties = new Properties();
			properties.load(in);
			return properties;
		} catch (IOException e) {
			throw new FactoryException(classpathResource + ": " + e.getMessage());
		}
	}

	public static ResultFactory makeResultFactory(Properties properties) {
		return new ResultFactory(properties);
	}
}

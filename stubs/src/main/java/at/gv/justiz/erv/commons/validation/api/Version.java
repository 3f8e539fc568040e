// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

public class Version {

	private final String name;
	private final int major;
	private final int minor;
	private final int micro;

	public Version(String name, int major, int minor, int micro) {
		this.name = name;
		this.major = major;
		this.minor = minor;
		this.micro = micro;
	}

	@Override
	public String toString() {
		return name + " " + major + "." + minor + "." + micro;
	}
}

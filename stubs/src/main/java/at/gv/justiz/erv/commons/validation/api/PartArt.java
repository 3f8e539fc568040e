// Stand-in for the host validation framework, which no registry serves: only what this plug-in calls.
package at.gv.justiz.erv.commons.validation.api;

/** The kinds of part a message carries. */
public enum PartArt {
	PAYLOAD, METADATEN, ARCHIVREFERENZ, DOKUMENT
}

/*
 * Schema rule for metadata: through AbstractSchemaValidatingRule, each METADATEN part of a message
 * is validated against ErvFdbMetadaten.xsd from the shared schema folder.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.PartArt;

public class Rule0101 extends AbstractSchemaValidatingRule {

    /**
     * @see at.gv.justiz.erv.fb.validierung.regeln.AbstractSchemaValidatingRule#getPartArt()
     */
    @Override
    protected PartArt getPartArt() {
        return PartArt.METADATEN;
    }

    /**
     * @see at.gv.justiz.erv.fb.validierung.regeln.AbstractSchemaValidatingRule#getSchemaName()
     */
    @Override
    protected String getSchemaName() {
        return "ErvFdbMetadaten.xsd";
    }

}

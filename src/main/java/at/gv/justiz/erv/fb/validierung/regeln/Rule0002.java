package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.PartArt;

/**
 * Checks the payload against ErvFdbAntrag.xsd. All other rules but Rule0001 depend on it,
 * directly or through a chain.
 */
public class Rule0002 extends AbstractSchemaValidatingRule {

    /**
     * @see at.gv.justiz.erv.fb.validierung.regeln.AbstractSchemaValidatingRule#getPartArt()
     */
    @Override
    protected PartArt getPartArt() {
        return PartArt.PAYLOAD;
    }

    /**
     * @see at.gv.justiz.erv.fb.validierung.regeln.AbstractSchemaValidatingRule#getSchemaName()
     */
    @Override
    protected String getSchemaName() {
        return "ErvFdbAntrag.xsd";
    }

}

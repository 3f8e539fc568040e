package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.PartArt;

/**
 * Checks every ARCHIVREFERENZ part against ErvFdbArchivreferenz.xsd. It is the head of the chain leading to
 * Rule0304.
 */
public class Rule0301 extends AbstractSchemaValidatingRule {

    /**
     * @see at.gv.justiz.erv.fb.validierung.regeln.AbstractSchemaValidatingRule#getPartArt()
     */
    @Override
    protected PartArt getPartArt() {
        return PartArt.ARCHIVREFERENZ;
    }

    /**
     * @see at.gv.justiz.erv.fb.validierung.regeln.AbstractSchemaValidatingRule#getSchemaName()
     */
    @Override
    protected String getSchemaName() {
        return "ErvFdbArchivreferenz.xsd";
    }

}

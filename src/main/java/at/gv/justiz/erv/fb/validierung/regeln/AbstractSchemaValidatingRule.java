/*
 * Shared check for rules that validate XML parts of a message against an XSD on the classpath.
 * validate compiles the schema named by the subclass's getSchemaName, then parses each part of the
 * subclass's getPartArt except DOKUMENT parts and validates it, collecting errors through
 * ErrorDetector. The resolver serves the same schema file for every referenced resource.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.util.xml.AbstractLSInput;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.ResultWithExtendedInfo;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.commons.validation.api.RuleException;
import at.gv.justiz.erv.fb.validierung.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public abstract class AbstractSchemaValidatingRule extends Rule {

    /**
     * The leading slash makes getResourceAsStream resolve from the classpath root rather than
     * relative to the subclass's package.
     */
    private static final String schemaPfad = "/at/gv/justiz/erv/fb/validierung/schemas/";

    /**
     * 
     * @see at.gv.justiz.erv.commons.validation.api.Rule#validate(at.gv.justiz.erv.commons.validation.api.Message)
     */
    @Override
    public Result validate(Message message) {
        // Archive-reference parts are only consulted for the Rule0301 empty case below.
        Collection archivParts = Messages.getPartsWithArt(message, PartArt.ARCHIVREFERENZ);

        Collection parts = Messages.getPartsWithArt(message, getPartArt());

        // A new SchemaFactory and a new compiled Schema are made on every validate call. The
        // resolver is set before newSchema so that imports and includes go through it.
        SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        factory.setResourceResolver(getResolver());

        Schema schema = null;
        try (InputStream in = getSchema()) {
            schema = factory.newSchema(new StreamSource(in));
        } catch (Exception e) {
            // Any exception while reading or compiling the schema aborts the rule with
            // RuleException instead of producing a result.
            throw new RuleException("Schema: " + getSchemaName() + " konnte nicht geladen werden", e);
        }

        // Only a rule whose trimmed id is Rule0301 passes when the message has neither parts of
        // its art nor archive-reference parts. Every other rule with no parts reaches the failing
        // result() at the end.
        if (parts.size() < 1 && id.trim().equals("Rule0301") && archivParts.size() < 1) {
            return ok();
        }

        if (parts.size() > 0) {

            for (Iterator it = parts.iterator(); it.hasNext();) {
                Part p = (Part) it.next();

                // DOKUMENT parts are skipped without validation.
                if (p.getArt().toString().trim().equals("DOKUMENT")) {

                } else {

                    try {
                        Document doc = Util.parsePart(p);

                        // A fresh Validator and ErrorDetector per part keep the error lists of
                        // different parts apart. Because error and fatalError only record and do
                        // not throw, several errors can be collected for one part.
                        Validator validator = schema.newValidator();
                        ErrorDetector errorDetector = new ErrorDetector();
                        validator.setErrorHandler(errorDetector);
                        validator.validate(new DOMSource(doc));

                        if (errorDetector.errors.size() > 0) {
                            // Stops at the first part with errors; the result carries that part's
                            // attachment id plus the collected messages.
                            return new ResultWithExtendedInfo(result(p.getAnhangId()), errorDetector.errors);
                        }
                    } catch (RuleException re) {

                        // A part that cannot be parsed or is rejected with an exception fails with
                        // its attachment id but without an error list. An IOException aborts the
                        // rule instead.
                        return result(p.getAnhangId());

                    } catch (SAXException e) {
                        return result(p.getAnhangId());

                    } catch (IOException ie) {

                        throw new RuleException(ie);
                    }
                }
            }
            // Reached when every non-DOKUMENT part validated without errors, including when all
            // parts were DOKUMENT parts.
            return ok();
        }

        // No parts of the art: failure without an attachment id.
        return result();

    }

    /**
     * liefert den PartArt des Schemas
     */
    protected abstract PartArt getPartArt();

    /**
     * liefert den Namen des Schemas
     */
    protected abstract String getSchemaName();

    /**
     * liefert das zu verwendende Schema
     */
    private InputStream getSchema() {
        // Opens a new stream on each call. validate closes its own stream through
        // try-with-resources, while streams given out by the resolver are left to the parser.
        return this.getClass().getResourceAsStream(schemaPfad + getSchemaName());
    }

    private LSResourceResolver getResolver() {
        return new LSResourceResolver() {
            // Ignores type, namespace and ids, so every import or include resolves to the main
            // schema file itself.
            public LSInput resolveResource(String type, String namespaceURI, String publicId, String systemId,
                    String baseURI) {
                return new AbstractLSInput() {
                    public InputStream getByteStream() {
                        return getSchema();
                    }
                };
            }
        };
    }

    private class ErrorDetector implements ErrorHandler {

        List errors = new LinkedList();

        /**
         * Wraps the exception in an object whose toString returns the parser message; these
         * objects form the list passed to ResultWithExtendedInfo.
         */
        public Object err(final SAXParseException spe) {
            return new Object() {
                public String toString() {
                    return spe.getMessage();
                }
            };
        }

        public void error(SAXParseException exception) throws SAXException {
            errors.add(err(exception));
        }

        public void fatalError(SAXParseException exception) throws SAXException {
            errors.add(err(exception));
        }

        /**
         * Warnings are dropped and never make a part fail.
         */
        public void warning(SAXParseException exception) throws SAXException {
        }
    }

}

/*
 * Assembles the FB validation rules into one Validation object through the commons
 * ValidationBuilder. validation() creates one instance of each of the 39 rule classes, registers
 * them and links them in pairs with addDependency. It then sets a version and attaches a
 * ResultFactory built from the Rules.properties resource, and calls makeValidation last, once the
 * builder is fully configured.
 */
package at.gv.justiz.erv.fb.validierung;

import at.gv.justiz.erv.commons.validation.api.Factory;
import at.gv.justiz.erv.commons.validation.api.FactoryException;
import at.gv.justiz.erv.commons.validation.api.ResultFactory;
import at.gv.justiz.erv.commons.validation.api.Validation;
import at.gv.justiz.erv.commons.validation.api.ValidationBuilder;
import at.gv.justiz.erv.commons.validation.api.Version;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0001;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0002;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0003;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0101;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0102;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0103;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0104;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0105;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0106;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0107;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0108;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0109;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0113;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0114;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0115;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0116;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0117;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0120;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0121;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0122;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0201;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0202;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0203;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0206;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0207;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0208;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0221;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0231;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0241;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0301;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0302;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0303;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0304;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0305;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0401;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0402;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0403;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0404;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0405;

import java.util.Properties;

public final class ValidationProvider {

    
    /**
     * Builds a new Validation on every call, with its own rule instances and its own
     * ResultFactory; nothing is kept between calls. Fails with an unchecked RuntimeException if
     * the rule properties cannot be loaded or turned into a ResultFactory.
     */
    public static Validation validation() {
	ValidationBuilder vb = Factory.makeValidationBuilder();
	// Rules are kept in local variables so that the identical object is handed both to addRule and
	// to the addDependency calls further down.
	Rule0001 r0001 = new Rule0001();
	Rule0002 r0002 = new Rule0002();
	Rule0003 r0003 = new Rule0003(); 
	Rule0301 r0301 = new Rule0301();
	Rule0302 r0302 = new Rule0302();
	Rule0303 r0303 = new Rule0303();
	Rule0304 r0304 = new Rule0304();
	Rule0101 r0101 = new Rule0101();
	Rule0102 r0102 = new Rule0102();
	Rule0103 r0103 = new Rule0103();
	Rule0104 r0104 = new Rule0104();
	Rule0201 r0201 = new Rule0201();
	Rule0202 r0202 = new Rule0202();
	Rule0203 r0203 = new Rule0203();
	Rule0206 r0206 = new Rule0206();
	Rule0207 r0207 = new Rule0207();
	Rule0221 r0221 = new Rule0221();
	Rule0231 r0231 = new Rule0231();
        Rule0241 r0241 = new Rule0241();
        Rule0401 r0401 = new Rule0401();
        Rule0402 r0402 = new Rule0402();
        Rule0105 r0105 = new Rule0105();
        Rule0106 r0106 = new Rule0106();
        Rule0107 r0107 = new Rule0107();
        Rule0108 r0108 = new Rule0108();
        Rule0109 r0109 = new Rule0109();
        Rule0305 r0305 = new Rule0305();
        Rule0403 r0403 = new Rule0403();
        Rule0404 r0404 = new Rule0404();
        Rule0405 r0405 = new Rule0405();
        Rule0113 r0113 = new Rule0113();
        Rule0114 r0114 = new Rule0114();
        Rule0115 r0115 = new Rule0115();
        Rule0116 r0116 = new Rule0116();
        Rule0117 r0117 = new Rule0117();
        Rule0120 r0120 = new Rule0120();
        Rule0121 r0121 = new Rule0121();
        Rule0122 r0122 = new Rule0122();
        Rule0208 r0208 = new Rule0208();
        
        // The registration order differs from the creation order above; for example, r0403 to
        // r0405 come before r0305. Each of the 39 rules is added exactly once.
        vb.addRule(r0001);
        vb.addRule(r0002);
        vb.addRule(r0003);
        vb.addRule(r0301);
        vb.addRule(r0302);
        vb.addRule(r0303);
        vb.addRule(r0304);
        vb.addRule(r0101);
        vb.addRule(r0102);
        vb.addRule(r0103);
        vb.addRule(r0104);
        vb.addRule(r0201);
        vb.addRule(r0202);
        vb.addRule(r0203);
        vb.addRule(r0206);
        vb.addRule(r0207);
        vb.addRule(r0221);
        vb.addRule(r0231);
        vb.addRule(r0241);
        vb.addRule(r0401);
        vb.addRule(r0402);
        vb.addRule(r0403);
        vb.addRule(r0404);
        vb.addRule(r0405);
        vb.addRule(r0305);
        vb.addRule(r0105);
        vb.addRule(r0106);
        vb.addRule(r0107);
        vb.addRule(r0108);
        vb.addRule(r0109);
        vb.addRule(r0113);
        vb.addRule(r0114);
        vb.addRule(r0115);
        vb.addRule(r0116);
        vb.addRule(r0117);
        vb.addRule(r0120);
        vb.addRule(r0121);
        vb.addRule(r0122);
        vb.addRule(r0208);
        
        // r0001 is the only rule that never appears as the second argument of addDependency, and
        // every other rule appears there exactly once. The links therefore form a tree with r0001
        // at the root and r0002 directly beneath it.
        vb.addDependency(r0001, r0002);
        
        vb.addDependency(r0002, r0301);
        vb.addDependency(r0002, r0101);
        vb.addDependency(r0002, r0201);
        vb.addDependency(r0002, r0202);
        vb.addDependency(r0002, r0203);
        vb.addDependency(r0002, r0206);
        vb.addDependency(r0002, r0207);
        vb.addDependency(r0002, r0221);
        vb.addDependency(r0002, r0231);
        vb.addDependency(r0002, r0241);
        
        // Chain r0101, r0102, r0103, r0104: each of these is linked to its predecessor, so only
        // r0101 is attached to r0002 directly.
        vb.addDependency(r0101, r0102);
        vb.addDependency(r0102, r0103);
        vb.addDependency(r0103, r0104);
        
        // Second chain, r0301 to r0304, built the same way; r0305 is not part of it and is linked
        // to r0002 instead.
        vb.addDependency(r0301, r0302);
        vb.addDependency(r0302, r0303);
        vb.addDependency(r0303, r0304);
        vb.addDependency(r0002, r0401);
        vb.addDependency(r0002, r0402);
        vb.addDependency(r0002, r0403);
        // r0404 is linked to r0403, while r0401, r0402 and r0405 sit directly under r0002.
        vb.addDependency(r0403, r0404);
        vb.addDependency(r0002, r0405);
        vb.addDependency(r0002, r0305);
        vb.addDependency(r0002, r0105);
        vb.addDependency(r0002, r0106);
        vb.addDependency(r0002, r0107);
        vb.addDependency(r0002, r0108);
        vb.addDependency(r0002, r0109);
        // r0003 is linked under r0002, not under r0001 like r0002 itself.
        vb.addDependency(r0002, r0003);
        vb.addDependency(r0002, r0113);
        vb.addDependency(r0002, r0114);
        vb.addDependency(r0002, r0115);
        vb.addDependency(r0002, r0116);
        vb.addDependency(r0002, r0117);
        vb.addDependency(r0002, r0120);
        vb.addDependency(r0002, r0121);
        vb.addDependency(r0002, r0122);
        vb.addDependency(r0002, r0208);

        // Labels this rule set as FBValidationProvider 2.3.3 in the built Validation.
        vb.setVersion(new Version("FBValidationProvider", 2, 3, 3));

        // The properties come from a classpath resource in the rules package and are passed to
        // makeResultFactory. The resulting factory is set on the builder before makeValidation
        // runs.
        try {
            Properties properties = Factory
                    .loadProperties("at/gv/justiz/erv/fb/validierung/regeln/Rules.properties");
            ResultFactory resultFactory = Factory
                    .makeResultFactory(properties);
            vb.setResultFactory(resultFactory);
        } catch (FactoryException fe) {
            // FactoryException is checked, and wrapping it keeps validation() free of a throws
            // clause; no Validation is made in that case.
            throw new RuntimeException(fe);
        }
        
        return vb.makeValidation();
    }
}

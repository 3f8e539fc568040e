// Example host: plays the validation framework that loads this plug-in, on a filing read from files.
package example;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Validation;
import at.gv.justiz.erv.fb.validierung.ValidationProvider;

/**
 * Usage: <code>anschriftcode payload.xml [ART:anhangId:referenzId:file]...</code>
 */
public class ValidateFiling {

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: anschriftcode payload.xml [ART:anhangId:referenzId:file]...");
			System.exit(2);
		}
		List<Part> parts = new ArrayList<Part>();
		parts.add(new Part(PartArt.PAYLOAD, "payload", "", "text/xml", Files.readAllBytes(Paths.get(args[1]))));
		for (int i = 2; i < args.length; i++) {
			String[] a = args[i].split(":", 4);
			String contentType = a[3].endsWith(".pdf") ? "application/pdf" : "text/xml";
			parts.add(new Part(PartArt.valueOf(a[0]), a[1], a[2], contentType, Files.readAllBytes(Paths.get(a[3]))));
		}

		Validation validation = ValidationProvider.validation();
		System.out.println(validation.getVersion());
		List<Result> findings = validation.validate(new Message(args[0], parts));
		for (Result r : findings)
			System.out.println(r);
		if (findings.isEmpty())
			System.out.println("Keine Beanstandungen.");
	}
}

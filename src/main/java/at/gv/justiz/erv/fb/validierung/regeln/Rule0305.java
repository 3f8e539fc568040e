/*
 * Opens every PDF attachment with the iText PdfReader and rejects it if it is encrypted or has no
 * pages. Each stream is read fully into memory, handed to PdfReader, and closed in the finally
 * block. Any exception while reading or parsing is also reported, with the attachment's
 * AnhangIdPdf and the exception message as parameters.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import com.lowagie.text.pdf.PdfReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.List;

/**
 * PDF Prüfung
 * 
 * - PDF Datei darf nicht verschlüsselt sein und muß mindestens eine Seite haben
 */
public class Rule0305 extends Rule implements RuleConstants {
	int seiten = 0;
	
	public Result validate(Message msg) {
		List dokumente = Cache.getDokumente(env(), msg);
		BufferedInputStream in = null;
		
		for (int i=0; i < dokumente.size(); i++) {
			Dokument dok = (Dokument)dokumente.get(i);
			
			if(dok.getAnhangArt().trim().equals("PDF")) {
				try {	
					
				in = new BufferedInputStream(dok.getPdfStream());

				// readAllBytes loads the whole file at once, so memory use grows with the size of
				// the PDF.
				byte [] buf = in.readAllBytes();
				PdfReader reader = new PdfReader(buf);
				
				boolean isEncrypted = reader.isEncrypted();
				if (isEncrypted == true) {
					return result(new Object[] {dok.getAnhangIdPdf(), "PDF File is encrypted"});
				}
				
				int nPages = reader.getNumberOfPages();
				if(nPages <= 0) {
					return result(new Object[] {dok.getAnhangIdPdf(), "no pages found"});
				} 
				} catch (Exception e) {
					// The error is printed to the console before the failure result is built.
					e.printStackTrace();
					System.out.println("Exception"+e.getMessage());
					return result(new Object[] {dok.getAnhangIdPdf(), e.getMessage()});
					
				} finally {
					try {
						in.close();
					} catch (IOException ignore) {
						
					}
				}			
			}
		}
		
		return ok();
	}
}

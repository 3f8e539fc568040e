/*
 * Tests BIC parsing: a valid code splits into its four parts and survives Java serialization, the
 * listed bad inputs report not valid, a null input gives an empty BIC whose optional() returns
 * itself while required() throws, and an invalid code throws even from optional().
 */
package at.gv.brz.bjuvj.sepa.bic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class BICTest {

	@Test
	public void validBicAndItsParts() throws Exception {
		BIC bic = BIC.valueOf("ABCDATWWXXX");
		assertTrue(bic.isValid());
		assertEquals("ABCD|AT|WW|XXX", bic.getInstitutionCode() + "|" + bic.getCountryCode() + "|"
				+ bic.getLocationCode() + "|" + bic.getBranchCode());
		assertSame(bic, bic.required());
		// The 8-character form without a branch code is valid too.
		assertTrue(BIC.valueOf("ABCDATWW").isValid());

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(bic);
		// Reading back the serialized bytes must give an equal, still valid BIC.
		BIC read = (BIC) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertTrue(read.isValid());
		assertEquals(bic, read);
	}

	@Test
	public void invalidAndEmptyBics() {
		for (String s : new String[] { "abcdatww", "ABCDATWWX", "ABCDAT1W", "ABCDATWO", "ABCD AT WW" })
			assertFalse(s, BIC.valueOf(s).isValid());
		// Six characters give an empty branch code rather than an exception.
		assertEquals("", BIC.valueOf("ABCDAT").getBranchCode());

		BIC empty = BIC.valueOf(null);
		assertTrue(empty.isEmpty());
		assertSame(empty, empty.optional());
		try {
			empty.required();
			fail();
		} catch (IllegalStateException expected) {
			assertEquals("BIC is empty.", expected.getMessage());
		}
		try {
			BIC.valueOf("ABCDATW").optional();
			fail();
		} catch (IllegalStateException expected) {
			// The message quotes the rejected input in single quotes.
			assertEquals("BIC 'ABCDATW' is not valid.", expected.getMessage());
		}
	}
}

/*
 * Tests IBAN parsing end to end: spaces are dropped for checking, the electronic and printed forms
 * come from the cleaned value, serialization keeps validity and equality, an invalid value keeps
 * its input while optional() and required() throw, and each IBANError kind is reached by one
 * input.
 */
package at.gv.brz.bjuvj.sepa.iban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class IBANTest {

	@Test
	public void validIbanInItsFormsAndParts() throws Exception {
		// Under the MOD 97-10 check this value is rearranged to 1904300234573201AT61, with A read
		// as 10 and T as 29, and that number leaves 1 when divided by 97.
		IBAN iban = IBAN.valueOf("AT61 1904 3002 3457 3201");
		assertTrue(iban.isValid());
		assertNull(iban.getError());
		assertEquals("AT611904300234573201", iban.toString());
		assertEquals("AT611904300234573201", iban.toStringElectronic());
		// The printed form splits the electronic form into blocks of four.
		assertEquals("AT61 1904 3002 3457 3201", iban.toStringPrinted());
		assertEquals("AT|61|1904300234573201", iban.getCountryCode() + "|" + iban.getCheckDigits() + "|" + iban.getBBAN());
		assertSame(iban, iban.required());
		assertSame(iban, iban.optional());

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(iban);
		IBAN read = (IBAN) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertTrue(read.isValid());
		assertEquals(iban, read);
	}

	@Test
	public void invalidIbanKeepsTheInputAndThrowsWhenRequired() {
		// Only the check digits differ from the valid IBAN above: 62 instead of 61.
		IBAN invalid = IBAN.valueOf("AT62 1904 3002 3457 3201");
		// toString returns the input as given, spaces included, while the electronic form still
		// strips them.
		assertEquals("AT62 1904 3002 3457 3201", invalid.toString());
		assertEquals("AT621904300234573201", invalid.toStringElectronic());
		assertFalse(invalid.isValidOrEmpty());
		try {
			invalid.optional();
			fail();
		} catch (IllegalStateException expected) {
		}

		IBAN empty = IBAN.valueOf(null);
		assertTrue(empty.isEmpty());
		assertSame(empty, empty.optional());
		try {
			empty.required();
			fail();
		} catch (IllegalStateException expected) {
			assertEquals("IBAN is empty.", expected.getMessage());
		}
	}

	@Test
	public void eachErrorKind() {
		assertEquals(IBANError.EMPTY, IBAN.valueOf("").getError());
		// Lower-case letters make the country code malformed.
		assertEquals(IBANError.MALFORMED_COUNTRY_CODE, IBAN.valueOf("at611904300234573201").getError());
		// An X stands where a check digit belongs.
		assertEquals(IBANError.MALFORMED_CHECK_DIGITS, IBAN.valueOf("ATX11904300234573201").getError());
		// Swapping the last two BBAN digits keeps format and length but breaks the mod 97 result.
		assertEquals(IBANError.CHECK_DIGIT_MISMATCH, IBAN.valueOf("AT611904300234573210").getError());
		// These BBANs have 15 and 17 characters, against the 16 of the valid Austrian IBAN above.
		assertEquals(IBANError.BBAN_TOO_SHORT, IBAN.valueOf("AT82123456789012345").getError());
		assertEquals(IBANError.BBAN_TOO_LONG, IBAN.valueOf("AT5012345678901234567").getError());
		// Sixteen characters like a valid Austrian BBAN, yet letters in the last six make it
		// malformed.
		assertEquals(IBANError.MALFORMED_BBAN, IBAN.valueOf("AT321234567890ABCDEF").getError());
		// a country missing from the registry is checked against the generic format, or refused
		assertTrue(IBAN.valueOf("XK051212012345678906").isValid());
		// With Factory(true) the same string is refused instead of falling back to the generic
		// format.
		assertEquals(IBANError.UNSUPPORTED_COUNTRY_CODE, new Factory(true).validate("XK051212012345678906"));
		// A German IBAN of 22 characters is accepted too.
		assertTrue(IBAN.valueOf("DE89370400440532013000").isValid());
	}
}

/*
 * Checks the check-letter and formatting helpers of PrzUtil against values worked out by hand, for
 * Firmenbuchnummern, for 13-digit Aktenzahlen and their Fr forms, and for the digit of a time
 * stamp. The Firmenbuchnummer and Aktenzahl cases share the 17-letter table from the class
 * comment.
 */
package at.gv.justiz.fb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Expected check letters worked out by hand: the letter is "abdfghikmpstvwxyz"[number % 17].
 */
public class PrzUtilTest {

	@Test
	public void firmenbuchnummer() {
		// 500 % 17 = 7 -> 'k'; 123456 % 17 = 2 -> 'd'
		assertTrue(PrzUtil.checkFn("123456d"));
		// Leading and trailing spaces are accepted, but a space between number and letter is not,
		// nor more than six digits, a sign, or null.
		assertTrue(PrzUtil.checkFn(" 500k "));
		assertFalse(PrzUtil.checkFn("500m"));
		assertFalse(PrzUtil.checkFn("500 k"));
		assertFalse(PrzUtil.checkFn("1234567k"));
		assertFalse(PrzUtil.checkFn("-5a"));
		assertFalse(PrzUtil.checkFn(null));

		// Leading zeros are dropped before the letter is computed: 0500 gives 500k.
		assertEquals("500k", PrzUtil.getPrz("0500"));
		assertEquals("500 k", PrzUtil.getFnrAnz("500"));
		// false right-aligns the number in a fixed width, true joins the parts with single spaces.
		assertEquals("(FN    500 k)", PrzUtil.getFnrAnzMitKlammern("500", false));
		assertEquals("(FN 500 k)", PrzUtil.getFnrAnzMitKlammern("500", true));
		assertEquals("000500 k", PrzUtil.getFnrAnzmNullen("500"));
		// The letter is dropped and the number padded to six digits, with or without a letter in
		// the input.
		assertEquals("000500", PrzUtil.formatFnr("500 k"));
		assertEquals("000500", PrzUtil.formatFnr("500"));
		assertEquals("500 k", PrzUtil.formatFnrForJS("500"));
		// A letter already given is kept even when it is wrong; only a missing one is computed.
		assertEquals("500 m", PrzUtil.formatFnrForJS("500m"));

		// Only the form number, space, letter passes, with at most six digits and digits only.
		assertTrue(PrzUtil.checkFnrForLink("500 k"));
		assertFalse(PrzUtil.checkFnrForLink("500k"));
		assertFalse(PrzUtil.checkFnrForLink("500"));
		assertFalse(PrzUtil.checkFnrForLink("1234567 k"));
		assertFalse(PrzUtil.checkFnrForLink("5a0 k"));
	}

	@Test
	public void gerichtsaktenzahlAndFr() {
		// 10022500034 = 17 * 589558825 + 9 -> 'p'
		assertEquals("0010022500034", PrzUtil.formatFRfuerDB(1, 2, 34, 25));
		assertEquals('p', PrzUtil.getAzPrz("0010022500034"));
		// A non-digit gives a space instead of a letter.
		assertEquals(' ', PrzUtil.getAzPrz("00100x2500034"));
		assertTrue(PrzUtil.checkAz("0010022500034"));
		// The letter is optional, but if present it must match; twelve digits fail.
		assertTrue(PrzUtil.checkAz("0010022500034p"));
		assertFalse(PrzUtil.checkAz("0010022500034m"));
		assertFalse(PrzUtil.checkAz("001002250003"));

		assertEquals("2 Fr 34/25 p", PrzUtil.formatFR("0010022500034"));
		assertEquals("34/25 p", PrzUtil.formatAz("0010022500034"));
		assertEquals("  2 Fr    34/25 p", PrzUtil.formatFRfuerAuszug("0010022500034"));
		assertEquals("001 002 Fr    34/25 p", PrzUtil.formatFRfuerGreg("0010022500034"));
		assertEquals("001 002 Fr 34/25 p", PrzUtil.formatFRfuerNgf("0010022500034"));
		assertEquals("     2 Fr 34/25 p", PrzUtil.formatFRfuerPost("0010022500034"));
		// A string that is not an Aktenzahl comes back unchanged.
		assertEquals("kein AZ", PrzUtil.formatFR("kein AZ"));

		assertTrue(PrzUtil.checkFr("001 002 Fr 34/25 p"));
		// Leading zeros in the number are accepted; a doubled space, a wrong letter or a missing
		// Fr fail.
		assertTrue(PrzUtil.checkFr("001 002 Fr 00034/25 p"));
		assertFalse(PrzUtil.checkFr("001 002 Fr 34/25 m"));
		assertFalse(PrzUtil.checkFr("001  002 Fr 34/25 p"));
		assertFalse(PrzUtil.checkFr("001 002 34/25 p"));
	}

	@Test
	public void zeitstempel() {
		// sqrt(20261218 + 12345678) = 5710.2448..., third digit after the point: 4
		assertEquals("4", PrzUtil.getZeitPrz("20261218", "12345678"));
		// with 3 lines: sqrt(32606899) = 5710.2450..., -> 5
		assertEquals("5", PrzUtil.getZeitPrz("20261218", "12345678", "3"));
		// A line count that is not a number is ignored, giving the same digit as the two-argument
		// form.
		assertEquals("4", PrzUtil.getZeitPrz("20261218", "12345678", "x"));
		// longer date and time are cut to eight characters, shorter ones padded with '0'
		assertEquals("4", PrzUtil.getZeitPrz("2026121899", "1234567899"));
		assertEquals("4", PrzUtil.getZeitPrz("20261218", "1234567"));
	}
}

// Stand-in for the court's account service, which no registry serves: only what this plug-in calls.
// The court accounts below are made-up sample accounts (check digits correct), not real ones.
package brz.vaha.util;

import java.util.Arrays;
import java.util.List;

import at.gv.brz.bjuvj.sepa.iban.IBAN;

public class KontoUtil {

	/** Made-up court accounts, electronic form. */
	private static final List<String> GERICHTSKONTEN = Arrays.asList(
			"AT049999900000000001",
			"AT749999900000000002");

	/**
	 * @return false for a court account, true for any other valid IBAN.
	 * @throws IllegalStateException for an empty or invalid IBAN.
	 */
	public static boolean isEinziehungskontoErlaubt(IBAN iban) {
		return !GERICHTSKONTEN.contains(iban.required().toStringElectronic());
	}
}

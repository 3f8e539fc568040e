package at.gv.justiz.erv.fb.validierung.util;

import java.nio.charset.StandardCharsets;

/**
 * Das Pruefzeichen einer Archivreferenz: CRC-8 (Polynom 0x07, Startwert 0).
 */
public class ArchivPruefzeichen {

	/**
	 * @return the CRC-8 of the UTF-8 bytes of s, as two upper-case hex digits
	 */
	public static String crc8HexString(String s) {
		int crc = 0;
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < bytes.length; i++) {
			crc ^= bytes[i] & 0xFF;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
			}
		}
		return String.format("%02X", crc);
	}
}

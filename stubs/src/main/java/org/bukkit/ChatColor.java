// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit;

/**
 * Chat colours; each prints as the section sign followed by its code.
 */
public enum ChatColor {

	/**
	 * Only four of Bukkit's colours exist in this stub.
	 */
	GOLD('6'), GRAY('7'), GREEN('a'), RED('c');

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private final char code;

	ChatColor(final char code) {
		this.code = code;
	}

	/**
	 * Replaces altColorChar with the section sign wherever it stands before a colour or format code.
	 */
	public static String translateAlternateColorCodes(final char altColorChar, final String textToTranslate) {
		final char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) > -1) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	@Override
	public String toString() {
		return new String(new char[] { COLOR_CHAR, code });
	}

}

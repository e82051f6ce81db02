// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit;

/**
 * Colour codes: each prints as '§' followed by its code.
 */
public enum ChatColor {
	DARK_PURPLE('5'), GOLD('6'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}

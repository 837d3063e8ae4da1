// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit;

public enum ChatColor {
	LIGHT_PURPLE('d'), BLUE('9'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}

// Stand-in for the Bukkit server: the game's colour codes.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_GRAY('8'), DARK_RED('4'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "§" + code;
	}
}

// Stand-in for the Bukkit server: skull kinds, in the game's order (PLAYER is data value 3).
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER
}

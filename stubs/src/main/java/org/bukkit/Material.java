// Stand-in for the Bukkit server: the item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, ARROW, BARRIER, BEACON, COMMAND, GRASS, ICE, NETHER_STAR, POTATO_ITEM, SKULL_ITEM, WEB, WOOL
}

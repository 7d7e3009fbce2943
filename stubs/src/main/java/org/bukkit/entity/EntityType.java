// Stand-in for the Bukkit server: entity kinds.
package org.bukkit.entity;

public enum EntityType {
	PLAYER
}

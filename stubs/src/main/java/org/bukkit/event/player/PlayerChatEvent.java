// Stand-in for the Bukkit server: a player chatting.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerChatEvent extends Event {
	public PlayerChatEvent(Player player) {
		super(player);
	}
}

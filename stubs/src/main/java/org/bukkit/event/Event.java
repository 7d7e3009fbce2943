// Stand-in for the Bukkit server: an event about a player, which a listener may cancel.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	private final Player player;
	private boolean cancelled;

	public Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

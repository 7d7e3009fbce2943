// Stand-in for the Bukkit server: a player logging in, whom a listener may refuse.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerLoginEvent extends Event {
	public enum Result {
		ALLOWED, KICK_BANNED
	}

	private Result result = Result.ALLOWED;
	private String message = "";

	public PlayerLoginEvent(Player player) {
		super(player);
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return message;
	}

	public void setKickMessage(String message) {
		this.message = message;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}

// Stand-in for the Bukkit server: who sends a command: the console or a player. An operator has every permission.
package org.bukkit.command;

public class CommandSender {
	private final String name;
	private boolean op;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}

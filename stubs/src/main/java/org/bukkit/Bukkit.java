// Stand-in for the Bukkit server: the static door to the one server running.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Player getPlayerExact(String name) {
		for (Player p : server.getOnlinePlayers()) {
			if (p.getName().equalsIgnoreCase(name))
				return p;
		}
		return null;
	}

	public static Player getPlayer(String name) {
		return getPlayerExact(name);
	}

	// The UUID an offline-mode server gives a name, online or not
	public static OfflinePlayer getOfflinePlayer(String name) {
		return () -> UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
}

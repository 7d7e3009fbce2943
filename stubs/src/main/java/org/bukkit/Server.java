// Stand-in for the Bukkit server: a console server that loads plug-ins and plays the players' part.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final File folder;
	private final List<Player> players = new ArrayList<Player>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("CONSOLE");

	public Server(File folder) {
		this.folder = folder;
		console.setOp(true);
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.run(line);
		}
		server.stop();
	}

	public void load(ClassLoader loader) throws ReflectiveOperationException {
		plugins.add(pluginManager.load(loader));
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	// One console line: see the README
	public void run(String line) {
		String[] w = line.split(" ");
		try {
			if (line.startsWith("/")) {
				command(console, w);
			} else if (w[0].equals("join")) {
				join(new Player(w[1]));
			} else {
				String name = w[0].equals("op") || w[0].equals("give") ? w[1] : w[0];
				Player p = Bukkit.getPlayerExact(name);
				if (p == null) {
					System.out.println(name + " is not online");
				} else if (w[0].equals("op")) {
					p.setOp(true);
				} else if (w[0].equals("give")) {
					ItemStack item = new ItemStack(Material.valueOf(w[2]), 1);
					item.getItemMeta().setDisplayName(w.length > 3 ? w[3] : null);
					p.getInventory().addItem(item);
				} else {
					act(p, w, line);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private void join(Player p) {
		PlayerLoginEvent e = new PlayerLoginEvent(p);
		pluginManager.callEvent(e);
		if (e.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			System.out.println(p.getName() + " could not join: " + e.getKickMessage());
		} else {
			players.add(p);
			System.out.println(p.getName() + " joined");
		}
	}

	private void command(CommandSender sender, String[] w) {
		String label = w[0].substring(1);
		for (JavaPlugin plugin : plugins) {
			PluginCommand cmd = plugin.getCommand(label);
			if (cmd != null) {
				// The executor's boolean result is ignored here, whereas Bukkit shows the
				// command's usage when it returns false.
				cmd.execute(sender, label, Arrays.copyOfRange(w, 1, w.length));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	private void act(Player p, String[] w, String line) {
		String what = w.length > 1 ? w[1] : "";
		if (what.startsWith("/")) {
			command(p, Arrays.copyOfRange(w, 1, w.length));
		} else if (what.equals("rightclick") || what.equals("leftclick")) {
			boolean entity = what.equals("rightclick") && w.length > 2 && !w[2].equals("block");
			if (entity) {
				pluginManager.callEvent(new PlayerInteractEntityEvent(p, Bukkit.getPlayerExact(w[2])));
			}
			String on = w.length > 2 && !entity ? "_CLICK_BLOCK" : "_CLICK_AIR";
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.valueOf(what.replace("click", "").toUpperCase() + on)));
		} else if (what.equals("click")) {
			Inventory inv = p.getOpenInventory();
			if (inv == null) {
				System.out.println(p.getName() + " has no window open");
			} else {
				// Outside the window nothing is clicked; "own" is the player's own inventory under it
				ItemStack item = w[2].equals("outside") ? null
						: w[2].equals("own") ? p.getInventory().getItem(Integer.parseInt(w[3])) : inv.getItem(Integer.parseInt(w[2]));
				pluginManager.callEvent(new InventoryClickEvent(p, inv, item));
			}
		} else if (what.equals("chat")) {
			PlayerChatEvent e = new PlayerChatEvent(p);
			pluginManager.callEvent(e);
			if (!e.isCancelled()) {
				for (Player to : players) {
					to.sendMessage("<" + p.getName() + "> " + line.substring(w[0].length() + 6));
				}
			}
		} else if (what.equals("quit")) {
			players.remove(p);
			System.out.println(p.getName() + " left");
		} else if (what.equals("move")) {
			Location from = p.getLocation();
			PlayerMoveEvent e = new PlayerMoveEvent(p, from);
			pluginManager.callEvent(e);
			if (!e.isCancelled() && p.getLocation() == from) {
				p.teleport(new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			}
			System.out.println(p.getName() + " is at " + p.getLocation());
		} else {
			System.out.println("Unknown action: " + line);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * This hands out the live list, which Player.kickPlayer removes from; Bukkit's online-player
	 * view is read-only.
	 */
	public List<Player> getOnlinePlayers() {
		return players;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored and the size is not checked, unlike Bukkit, which rejects chest
		// sizes that are not a multiple of 9.
		return new Inventory(size, title);
	}
}

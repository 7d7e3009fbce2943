/*
 * Handles the admintool and unban commands. /admintool with no argument prints help, get gives a
 * renamed nether star, and open builds and shows a fresh MainMenu. Each of these subcommands first
 * checks its own permission node. /unban resolves a per-player YAML file under the plugin's
 * banlist folder, confirms with isInsideFolder that the resolved path stays inside that folder,
 * and deletes the file.
 */
package me.Telrorio.commands;

import java.io.File;
import java.io.IOException;

import me.Telrorio.menu.MainMenu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class command implements Listener, CommandExecutor {
	
	private MainMenu menu;
	private Player p;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			p = (Player) sender;
		}
		if (cmd.getName().equalsIgnoreCase("admintool")) {
			// Every admintool subcommand messages p, so a console sender is turned away here
			// before any of them runs.
			if (!(sender instanceof Player))
				return false;
			if (args.length == 0) {
				p.sendMessage(ChatColor.GRAY + "---===" + ChatColor.AQUA + "AdminTool" + ChatColor.GRAY + "===---");
				p.sendMessage(ChatColor.AQUA + "/admintool get" + ChatColor.DARK_GRAY + " - Gives you the admin tool.");
				p.sendMessage(ChatColor.AQUA + "/admintool open" + ChatColor.DARK_GRAY + " - Opens the admintool gui");
				p.sendMessage(ChatColor.GRAY + "---===" + ChatColor.AQUA + "AdminTool" + ChatColor.GRAY + "===---");
			}
			else if (args[0].equalsIgnoreCase("get")) {
				if (!p.hasPermission("admintoolgui.get")) {
					p.sendMessage("§4You do not have permission to use this command");
				}
				else {
					ItemStack item = new ItemStack(Material.NETHER_STAR, 1);
					ItemMeta im = item.getItemMeta();
					im.setDisplayName("" + ChatColor.RED + "AdminTool");
					item.setItemMeta(im);
					
					p.getInventory().addItem(item);
				}
			}
			else if(args[0].equalsIgnoreCase("open")) {
				if (!p.hasPermission("admintoolgui.open")) {
					p.sendMessage("§4You do not have permission to use this command");
				}
				else {
					menu = new MainMenu(p);
					menu.show(p);
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("unban")) {
			if (!p.hasPermission("admintoolgui.unban")) {
				p.sendMessage("§4You do not have permission to use this command");
			}
			else if (args.length == 0) {
				if (sender instanceof Player) {
					p.sendMessage("§use: /unban <player>");
				}
				else {
					System.out.println("use /unban <player>");
				}
			}
			else {
				String dataPath = Bukkit.getPluginManager().getPlugin("AdminToolGUI").getDataFolder().getPath();
				File banDir = new File(dataPath, "banlist");
				// Example: argument Steve resolves to banlist/Steve.yml inside the plugin data
				// folder.
				File banFile = new File(dataPath,
						"/banlist/" + args[0] + ".yml");
				
				// A name containing path steps such as ../ can resolve outside banlist. Such a
				// request gets the usage text, and the file is left alone.
				if (!isInsideFolder(banDir, banFile)) {
					if (sender instanceof Player) {
						p.sendMessage("§use: /unban <player>");
					}
					else {
						System.out.println("use /unban <player>");
					}
					return false;
				}
				
				YamlConfiguration.loadConfiguration(banFile);
				
				banFile.delete();
				
				if (sender instanceof Player) {
					p.sendMessage("§cPlayer §4" + args[0] + " §c successfully unbanned!");
				}
				else {
					System.out.println("Player " + args[0] + " successfully unbanned");
				}
			}
		}
		return false;
	}

	private boolean isInsideFolder(File base, File file) {
		try {
			// The trailing separator makes the test folder-exact. With base /data/banlist, a file
			// at /data/banlist2/x.yml fails because its path does not start with /data/banlist/. A
			// path whose canonical form cannot be resolved counts as outside.
			String basePath = base.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

}

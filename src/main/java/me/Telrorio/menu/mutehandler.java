/*
 * Keeps a list of muted player names and applies it to chat. A click on a head in the mute menu
 * toggles that head's owner. /mute toggles a named online player or prints the list, and /unmute
 * removes a name. Chat from a listed name is cancelled with a notice. All of these read or edit
 * the one list on this instance.
 */
package me.Telrorio.menu;

import java.util.ArrayList;

import me.Telrorio.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class mutehandler implements Listener, CommandExecutor {

	public ArrayList<String> mutedPlayers = new ArrayList<String>();
	String title = main.title;

	@EventHandler
	@SuppressWarnings("deprecation")
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Matched by title ignoring case, so it must agree with the title MuteMenu gives its
		// inventory.
		if (!e.getInventory().getName().equalsIgnoreCase("§cAdminTool - mute menu"))
			return;
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null)
			return;

		if (e.getCurrentItem().getItemMeta() instanceof SkullMeta) {
			ItemStack i = e.getCurrentItem();
			SkullMeta sm = (SkullMeta) i.getItemMeta();
			// The head's owner name is the target; an owner who is offline leads to Player not
			// found.
			Player player = Bukkit.getPlayer(sm.getOwner());
			if (player == null) {
				p.sendMessage(ChatColor.RED + "Player not found!");
			} else if (mutedPlayers.contains(player.getName())) {
				mutedPlayers.remove(player.getName());
				player.sendMessage(ChatColor.GREEN + "You have been unmuted!");
				p.sendMessage(ChatColor.GREEN + "Successfully unmuted " + player.getName());
			} else {
				mutedPlayers.add(player.getName());
				player.sendMessage(ChatColor.RED + "You have been Muted By: " + p.getName());
				p.sendMessage(ChatColor.GREEN + "Successfully muted " + player.getName());
			}
		}
		// Runs for any item with meta in the mute screen, skull or not.
		e.setCancelled(true);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender p = sender;
		if (cmd.getName().equalsIgnoreCase("mute")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.RED + "use: /mute <player>");
			} else {
				// The word list is tested first, so it is never looked up as a player name. The
				// list prints in ArrayList form, for example [Steve, Alex].
				if (args[0].equalsIgnoreCase("list")) {
					p.sendMessage(ChatColor.RED + "All muted players:");
					p.sendMessage(ChatColor.GRAY + mutedPlayers.toString());
				}
				else {
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						if (mutedPlayers.contains(target.getName())) {
							mutedPlayers.remove(target.getName());
							target.sendMessage(ChatColor.GREEN + "You have been unmuted!");
							p.sendMessage(ChatColor.GREEN + "Successfully unmuted " + target.getName());
						} else {
							mutedPlayers.add(target.getName());
							target.sendMessage(ChatColor.RED + "You have been Muted By: " + p.getName());
							p.sendMessage(ChatColor.GREEN + "Successfully muted " + target.getName());
						}
					} else {
						p.sendMessage(ChatColor.RED + "Player not found!");
					}
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("unmute")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.RED + "use: /unmute <player>");
			} else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					// Removing an absent name changes nothing, and both messages are still sent.
					mutedPlayers.remove(target.getName());
					target.sendMessage(ChatColor.GREEN + "You have been unmuted!");
					p.sendMessage(ChatColor.GREEN + "Successfully unmuted " + target.getName());
				} else {
					p.sendMessage(ChatColor.RED + "Player not found!");
				}
			}
		}
		// Returning true keeps Bukkit from printing the command's usage text.
		return true;
	}

	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) {
		// Names are stored exactly as getName() returns them, so this exact contains check matches
		// them.
		if (mutedPlayers.contains(e.getPlayer().getName())) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.RED + "You are Muted!");
		}
	}
}

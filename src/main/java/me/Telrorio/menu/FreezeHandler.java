/*
 * Keeps a list of frozen player names and enforces it. A click on a head in the freeze menu
 * toggles that head's owner in or out of the list and messages both players. Each move event from
 * a listed player sends them back to the event's start location. Both handlers use the same list
 * on this instance.
 */
package me.Telrorio.menu;

import java.util.ArrayList;

import me.Telrorio.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class FreezeHandler implements Listener {

	public ArrayList<String> freezedPlayers = new ArrayList<String>();
	String title = main.title;

	@SuppressWarnings("deprecation")
	@EventHandler
	public void Click(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// The screen is recognised only by its title, compared ignoring case, so this string must
		// match the title Freezemenu gives its inventory.
		if (!e.getInventory().getName().equalsIgnoreCase("§cAdminTool - Freeze menu"))
			return;
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null)
			return;
		
		if (e.getCurrentItem().getItemMeta() instanceof SkullMeta) {
			ItemStack i = e.getCurrentItem();
			SkullMeta sm = (SkullMeta) i.getItemMeta();
			Player player = Bukkit.getPlayer(sm.getOwner());
			if (player == null) {
				p.sendMessage(ChatColor.RED + "Player not found!");
			} else if (freezedPlayers.contains(player.getName())) {
				freezedPlayers.remove(player.getName());
				player.sendMessage(ChatColor.GREEN + "You have been unfrozen!");
				p.sendMessage(ChatColor.GREEN + "Successfully unfrozen " + player.getName());
			} else {
				freezedPlayers.add(player.getName());
				player.sendMessage(ChatColor.RED + "You have been frozen By: " + "§4" + p.getName());
				p.sendMessage(ChatColor.GREEN + "Successfully frozen "+"§2" + player.getName());
			}
		}
		// Reached for any item with meta in this screen, skull or not, so items cannot be moved
		// out of it.
		e.setCancelled(true);
	}
	

	@EventHandler
	public void freezehandler(PlayerMoveEvent e) {
		if (freezedPlayers.contains(e.getPlayer().getName())) {
			e.getPlayer().teleport(e.getFrom());
			e.getPlayer().sendMessage("You can't move, you are frozen!");
		}
	}
}

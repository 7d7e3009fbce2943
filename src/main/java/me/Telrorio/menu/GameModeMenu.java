/*
 * Builds a 27-slot screen with four game mode buttons and a back button, and reacts to clicks on
 * it. The click handler finds the screen by its title and the button by a phrase in its display
 * name. It then sets the clicker's game mode, sends a prefixed confirmation and closes the screen;
 * the back button instead opens a fresh MainMenu.
 */
package me.Telrorio.menu;

import java.util.Arrays;

import me.Telrorio.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GameModeMenu implements Listener {
	
	private Inventory inv;
	private ItemStack survivalItem;
	private ItemStack creativeItem;
	private ItemStack adventureItem;
	private ItemStack spectatorItem;
	private ItemStack backItem;
	private MainMenu mainmenu;
	/**
	 * Prefix for confirmation messages, read from main when this object is built.
	 */
	private String title = main.title;
	
	public GameModeMenu(Player p) {
		inv = Bukkit.getServer().createInventory(null, 27, "§cAdminTool - gamemode menu");
		
		survivalItem = createItem(Material.GRASS, "" + ChatColor.RED + "Gamemode Survival", "§7Click to change your gamemode to survival", (short) 0);
		
		creativeItem = createItem(Material.COMMAND, "" + ChatColor.RED + "Gamemode Creative", "§7Click to change your gamemode to creative", (short) 0);
		
		adventureItem = createItem(Material.POTATO_ITEM, "" + ChatColor.RED + "Gamemode Adventure", "§7Click to change your gamemode to adventure", (short) 0);
		
		spectatorItem = createItem(Material.BEACON, "" + ChatColor.RED + "Gamemode Spectator", "§7Click to change your gamemode to spectator", (short) 0);
		
		backItem = createItem(Material.ARROW, "" + ChatColor.RED + "Back to main menu", "§7Click to go back to the main menu!", (short) 0);
		
		// Slots count from 0 in rows of nine: 10, 12, 14 and 16 sit spaced across the middle row,
		// and 18 starts the bottom row.
		inv.setItem(10, survivalItem);
		inv.setItem(12, creativeItem);
		inv.setItem(14, adventureItem);
		inv.setItem(16, spectatorItem);
		inv.setItem(18, backItem);
	}
	
	private ItemStack createItem(Material item, String name, String lore, short data) {
		// data becomes the item's damage value; every caller here passes 0.
		ItemStack i = new ItemStack(item, 1, data);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		im.setLore(Arrays.asList(lore));
		
		i.setItemMeta(im);
		
		return i;
	}
	
	public void show(Player p) {
		p.openInventory(this.inv);
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// Every instance uses the same title, so a registered instance also handles screens opened
		// by other GameModeMenu instances.
		if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName()))
			return;
		// Clicks on empty slots or unnamed items end here without being cancelled.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName())
			return;
		
		// Display names carry a colour prefix, so the match uses contains rather than equality.
		// Each branch cancels the click first, so the button stays in place.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Gamemode Survival")) {
			e.setCancelled(true);
			e.getWhoClicked().setGameMode(GameMode.SURVIVAL);
			p.sendMessage(title + "You are now in gamemode survival!");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Gamemode Creative")) {
			e.setCancelled(true);
			e.getWhoClicked().setGameMode(GameMode.CREATIVE);
			p.sendMessage(title + "You are now in gamemode creative!");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Gamemode Adventure")) {
			e.setCancelled(true);
			e.getWhoClicked().setGameMode(GameMode.ADVENTURE);
			p.sendMessage(title + "You are now in gamemode adventure!");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Gamemode Spectator")) {
			e.setCancelled(true);
			e.getWhoClicked().setGameMode(GameMode.SPECTATOR);
			p.sendMessage(title + "You are now in gamemode spectator!");
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Back to main menu")) {
			e.setCancelled(true);
			// The main menu is rebuilt on each back click rather than reused.
			mainmenu = new MainMenu(p);
			mainmenu.show(p);
		}
	}

}

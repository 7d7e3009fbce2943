/*
 * Builds the 27-slot main admin screen with six named buttons and routes clicks on them to
 * sub-screens. A click on kick, ban, game mode, mute or freeze builds a new screen for the clicker
 * and opens it; Close Menu only closes the screen. Buttons are recognised by a phrase in their
 * display name, and the screen by its title.
 */
package me.Telrorio.menu;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MainMenu implements Listener {
	
	/**
	 * Field initialisers run in declaration order before the constructor body, so inv exists
	 * before the items are placed. createItem touches no fields, so calling it here works.
	 */
	private Inventory inv = Bukkit.getServer().createInventory(null, 27, "§cAdminTool - main page");
	private ItemStack kickItem = createItem(Material.WOOL, "" + ChatColor.RED + "Kick Player", "§7Click to kick any player you want", (short) 1);
	private ItemStack banItem = createItem(Material.WOOL, "" + ChatColor.RED + "Ban Player", "§7Click to ban any player you want", (short) 14);
	private ItemStack closeItem = createItem(Material.BARRIER , "" + ChatColor.RED + "Close Menu", ChatColor.GRAY + "Click to close the admin tool!", (short) 0);
	private ItemStack gamemodeItem = createItem(Material.GRASS , "" + ChatColor.RED + "Change your gamemode", "§7Click to change your gamemode", (short) 0);
	private ItemStack muteItem = createItem(Material.WEB, "" + ChatColor.RED + "Mute Player", "§7Click to mute any player you want", (short) 0);
	private ItemStack freezeItem = createItem(Material.ICE, "" + ChatColor.RED + "Freeze Player", "§7Click to freeze any player you want", (short) 0);

	private KickMenu kickmenu;
	private BanMenu banmenu;
	private GameModeMenu gamemodemenu;
	private MuteMenu mutemenu;
	private Freezemenu freezemenu;
	
	
	/**
	 * Slots: 0 game mode, 3 kick, 5 ban, 9 mute, 18 freeze, 22 close. In nine-wide rows, slots 0,
	 * 9 and 18 form the left column.
	 */
	public MainMenu(Player p) {
		
		inv.setItem(3, kickItem);
		inv.setItem(5, banItem);
		inv.setItem(22, closeItem);
		inv.setItem(0, gamemodeItem);
		inv.setItem(9, muteItem);
		inv.setItem(18, freezeItem);
		
	}
	
	private ItemStack createItem(Material item, String name, String lore, short data) {
		// data becomes the damage value of the stack; the wool buttons pass 1 and 14, the others
		// pass 0.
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
		
		// All instances share this title, so any registered MainMenu handles clicks on any of
		// them.
		if (!e.getInventory().getName().equalsIgnoreCase(this.inv.getName()))
			return;
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName())
			return;
		
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Kick Player")) {
			e.setCancelled(true);
			kickmenu = new KickMenu(p);
			kickmenu.show(p);
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Ban Player")) {
			e.setCancelled(true);
			banmenu = new BanMenu(p);
			banmenu.show(p);
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Change your gamemode")) {
			e.setCancelled(true);
			gamemodemenu = new GameModeMenu(p);
			gamemodemenu.show(p);
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Close Menu")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Mute Player")) {
			e.setCancelled(true);
			mutemenu = new MuteMenu(p);
			mutemenu.show(p);
		}
		// Clicks inside the freeze and mute screens are handled by FreezeHandler and mutehandler,
		// which identify those screens by title.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Freeze Player")) {
			e.setCancelled(true);
			freezemenu = new Freezemenu(p);
			freezemenu.show(p);
		}
	}

}

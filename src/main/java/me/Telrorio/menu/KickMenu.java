/*
 * Builds a 54-slot kick screen with one head item per online player, each named after its player
 * with a kick hint in its lore; show opens it for a viewer.
 */
package me.Telrorio.menu;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class KickMenu implements Listener {
	
	private Inventory inv;
	private ItemStack skull;
	
	public KickMenu(Player p) {
		if (p == null)
			return;
		inv = Bukkit.getServer().createInventory(null, 54, "§cAdminTool - kick menu");
		
		// Heads are added with addItem, which takes the first empty slot, so their order is that
		// of the online-player collection.
		for (Player p1 : Bukkit.getServer().getOnlinePlayers()) {
			skull = createSkull("" + ChatColor.RED + p1.getName(), "" + ChatColor.GRAY + "Click to kick the player " + p1.getName(),
					p1.getName());
			
			inv.addItem(skull);
		}
	}
	
	private ItemStack createSkull(String name, String lore, String skullowner) {
		// SkullType.PLAYER's ordinal as the damage value makes this a player head rather than
		// another skull kind.
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		
		SkullMeta sm = (SkullMeta) item.getItemMeta();
		sm.setOwner(skullowner);
		
		sm.setDisplayName(name);
		sm.setLore(Arrays.asList(lore));
		item.setItemMeta(sm);
		
		return item;
	}
	
	public void show(Player p) {
		p.openInventory(this.inv);
	}

}

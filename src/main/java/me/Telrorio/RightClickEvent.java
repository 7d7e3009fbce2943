/*
 * Opens the admin menu when a player clicks while holding a nether star named "AdminTool" in red.
 * Right-clicking another player with that star sends test messages to both players and adds the
 * clicker's name to clickedAPlayer. The interact handler then uses up that name instead of showing
 * the menu. A player without admintoolgui.use who holds the star gets a refusal instead.
 */
package me.Telrorio;

import java.util.ArrayList;

import me.Telrorio.menu.MainMenu;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class RightClickEvent implements Listener{
	public MainMenu menu;
	// Holds who just clicked a player, so the interact event that follows does not open the menu
	private ArrayList<String> clickedAPlayer = new ArrayList<String>();
	@EventHandler
	public void rightclickplayer(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		if (e.getRightClicked().getType() == EntityType.PLAYER) {
			if (p.getInventory().getItemInHand().getType() == Material.NETHER_STAR) {
				// The display name must equal the red AdminTool name exactly, ignoring case, while
				// the interact handler only needs the name to contain it. A star named red
				// "AdminTool 2" counts there but not here.
				if (p.getInventory().getItemInHand().getItemMeta().hasDisplayName() && p.getInventory().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.RED+"AdminTool")) {
					p.sendMessage("TEST COMPLETED!(clicker)");
					e.getRightClicked().sendMessage("TEST COMPLETED (target)");
					clickedAPlayer.add(p.getName());
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action a = e.getAction();
		Material m = p.getItemInHand().getType();
		boolean tool = m == Material.NETHER_STAR && p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().contains(ChatColor.RED+"AdminTool");
		if (tool && !(p.hasPermission("admintoolgui.use"))){
			p.sendMessage("§4You do not have permission to use this command");
		}else{
			menu = new MainMenu(p);
			if (a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK || a == Action.LEFT_CLICK_AIR || a == Action.LEFT_CLICK_BLOCK) {
				if (m == null) {
					return;
				}
				if (tool) {
					// Each entity click adds one entry and remove drops only one, so two player
					// clicks skip two menu openings.
					if (clickedAPlayer.contains(p.getName())) {
						clickedAPlayer.remove(p.getName());
					}else{
						menu.show(p);
					}
					
				}
			}
		}
	}
}

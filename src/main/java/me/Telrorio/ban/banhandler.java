/*
 * Acts on clicks in the kick and ban menus, which it finds by inventory title, and turns away
 * banned players at login. In either menu, a clicked skull's owner name is looked up among online
 * players. The kick menu kicks that player with a message naming the clicker. The ban menu kicks
 * them and writes banlist/<uuid>.yml under the plugin's data folder. The login handler treats the
 * mere existence of that file as a permanent ban, and the unban command deletes it.
 */
package me.Telrorio.ban;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class banhandler implements Listener{
	private String KickMessage;
	private String BanMessage;
	@EventHandler
	public void KickHandler(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (!(e.getInventory().getName().equalsIgnoreCase("§cAdminTool - kick menu"))) {
			return;
		}
		
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) {
			return;
		}		
		// Only skull items act; clicks on other items are left uncancelled.
		if (e.getCurrentItem().getItemMeta() instanceof SkullMeta) {
			ItemStack i = e.getCurrentItem();
			SkullMeta sm = (SkullMeta) i.getItemMeta();
			Player target = Bukkit.getPlayerExact(sm.getOwner());
			if (target == null) {
				p.sendMessage("§cPlayer not found!");
				// Cancelling keeps the skull from being taken out of the menu.
				e.setCancelled(true);
				return;
			}
			KickMessage = "§cYou have been kicked! \n" + 
					"§ckicked by: §7 "+ p.getName()+"\n"
					+ "§8you're kicked using the admin tool";
			KickMessage = KickMessage.replace("\\n", "\n");
			target.kickPlayer(KickMessage);
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		Player p = (Player) e.getWhoClicked();
		if (!(e.getInventory().getName().equalsIgnoreCase("§cAdminTool - ban menu"))) {
			return;
		}
		
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) {
			return;
		}		
		if (e.getCurrentItem().getItemMeta() instanceof SkullMeta) {
			ItemStack i = e.getCurrentItem();
			SkullMeta sm = (SkullMeta) i.getItemMeta();
			Player target = Bukkit.getPlayerExact(sm.getOwner());
			if (target == null) {
				p.sendMessage("§cPlayer not found!");
				e.setCancelled(true);
				return;
			}
			File banFile = new File(Bukkit.getPluginManager().getPlugin("AdminToolGUI").getDataFolder().getPath(), "/banlist/"+target.getUniqueId()+".yml");
			// A missing file loads as an empty configuration, so a first ban starts blank and a
			// repeat ban overwrites the same keys.
			FileConfiguration banConfig = YamlConfiguration.loadConfiguration(banFile);
			BanMessage = "§cYou have been banned! \n" + 
					"§cbanned by: §7 "+ p.getName()+"\n"
					+ "§8you're banned using the admin tool";
			BanMessage = BanMessage.replace("\\n", "\n");
			// The kick comes before the save. If saving fails, the player is already gone, but no
			// file exists, so the login check lets them back in.
			target.kickPlayer(BanMessage);
			banConfig.set("name", target.getName());
			banConfig.set("by", p.getName());
			banConfig.set("datum", format.format(now));
			// The login check never reads this key; only the file's existence matters.
			banConfig.set("banexpire", "never");
			try {
				banConfig.save(banFile);
			}catch(IOException ee) {
				System.out.println("ERROR >> Something went wrong while saving ban file NOT BANNED!!");
				p.sendMessage("§cERROR >> Something went wrong while saving ban file NOT BANNED!!");
			}
			
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void banloginhandler(PlayerLoginEvent e) {
		// Built the same way as in the ban menu handler, so both resolve to the same file for a
		// given UUID.
		File banFile = new File(Bukkit.getPluginManager().getPlugin("AdminToolGUI").getDataFolder().getPath(), "/banlist/"+e.getPlayer().getUniqueId()+".yml");
		FileConfiguration banConfig = YamlConfiguration.loadConfiguration(banFile);
		// A ban file existing for the player means a permanent ban
		if (banFile.exists()) {
			// A key that is absent from the file prints as null in this message.
			String msg = "§cYour permanently banned on this server! \n§7Banned by: "+banConfig.get("by")+"\n"
					+ "§7Banned on: "+banConfig.get("datum");
			e.setKickMessage(msg);
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED, msg);
			System.out.println("[BanHandler] Player "+e.getPlayer().getName()+"tried to join but is permanently banned!");
		}
	}
}

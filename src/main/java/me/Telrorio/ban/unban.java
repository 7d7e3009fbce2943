/*
 * Handles /unban <player> by deleting that player's file from the banlist folder, which lifts the
 * ban that banhandler checks at login. Replies go to the sending player or to the console.
 */
package me.Telrorio.ban;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class unban implements CommandExecutor{
	/**
	 * Holds the last player to run the command and is reassigned on each player call.
	 */
	private Player p;
	
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player){
        	p = (Player) sender;
        }
        if(cmd.getName().equalsIgnoreCase("unban")){
        	if (args.length == 0) {
        		if (sender instanceof Player) {
        			p.sendMessage("§use: /unban <player>");
        		}else {
        			System.out.println("use /unban <player>");
        		}
        	}else {
        		OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
        		File banFile = new File(Bukkit.getPluginManager().getPlugin("AdminToolGUI").getDataFolder().getPath(), "/banlist/"+target.getUniqueId()+".yml");
        		YamlConfiguration.loadConfiguration(banFile);
        		// delete returns false when no such file exists, and the success message is sent
        		// anyway.
        		banFile.delete();
        		if (sender instanceof Player) {
        			p.sendMessage("§cPlayer §4"+args[0]+" §c successfully unbanned!");
        		}else {
        			System.out.println("Player "+args[0]+" successfully unbanned");
        		}
        		
        	}
        }
		return true;
    }
    
}

/*
 * Plugin entry point that sets everything up when the server enables it. onEnable copies default
 * config values, stores the instance statically and makes sure the data folder, config.yml and the
 * banlist folder exist. It then registers four permissions, binds the admintool, unban, mute and
 * unmute commands, and registers the event listeners. A single mutehandler object serves both mute
 * commands and its events, so they share its state. onDisable only prints status messages.
 */
package me.Telrorio;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import me.Telrorio.ban.banhandler;
import me.Telrorio.ban.unban;
import me.Telrorio.commands.command;
import me.Telrorio.menu.BanMenu;
import me.Telrorio.menu.FreezeHandler;
import me.Telrorio.menu.Freezemenu;
import me.Telrorio.menu.GameModeMenu;
import me.Telrorio.menu.KickMenu;
import me.Telrorio.menu.MainMenu;
import me.Telrorio.menu.mutehandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	/**
	 * Prefix put in front of console status lines.
	 */
	public static String title = ChatColor.DARK_GRAY+"["+ChatColor.DARK_RED+"AdminToolGUI"+ChatColor.DARK_GRAY+"] "+ChatColor.RED;
	/**
	 * Read once when the plugin object is built; it supplies the name and version shown in the
	 * enable and disable messages.
	 */
	PluginDescriptionFile pdfFile = this.getDescription();
	public final Logger logger = Logger.getLogger("Minecraft");
	public Plugin pl;
	public static main instance;
    
    public void onEnable() {
        getServer().getConsoleSender().sendMessage(ChatColor.DARK_RED + pdfFile.getName() +ChatColor.DARK_RED+ " Version " + pdfFile.getVersion() + ChatColor.RED + " Is getting enabled...");
        
        getConfig().options().copyDefaults(true);
        saveConfig();
        instance = this;
        System.out.println("Checking DataFolder...");
        // mkdir creates only the last folder level, so this relies on the server's plugins folder
        // already existing.
        if (!(getDataFolder().exists())) {
        	getDataFolder().mkdir();
        	System.out.println(title+"Datafolder Created!");
        }
		File config = new File(Bukkit.getPluginManager().getPlugin("AdminToolGUI").getDataFolder().getPath(), "config.yml");
		try {
			if(config.createNewFile()) {
				System.out.println("File '"+config.getName()+"' is created!");
			}
		}catch(IOException ee) {
			System.out.println("Something went wrong while creating the config file");
		}
		// The folder that banhandler writes ban files into; mkdir leaves an existing folder
		// untouched, so this runs on every enable.
		File banfolder = new File(Bukkit.getPluginManager().getPlugin("AdminToolGUI").getDataFolder().getPath(), "banlist");
		banfolder.mkdir();
		System.out.println(title+"Adding perms...");
        // This local pl shadows the Plugin field of the same name. From here on pl is the
        // PluginManager, and the field is set through this.pl below.
        PluginManager pl = Bukkit.getPluginManager();
        pl.addPermission(new Permission("admintoolgui.use"));
        pl.addPermission(new Permission("admintoolgui.get"));
        pl.addPermission(new Permission("admintoolgui.unban"));
        pl.addPermission(new Permission("admintoolgui.unmute"));
        System.out.println(title+"Fixing Commands...");
		getCommand("admintool").setExecutor(new command());
		getCommand("unban").setExecutor(new unban());
		mutehandler mute = new mutehandler();
		getCommand("mute").setExecutor(mute);
		getCommand("unmute").setExecutor(mute);
        getServer().getConsoleSender().sendMessage(ChatColor.DARK_RED + pdfFile.getName() + ChatColor.DARK_RED + " V. " + pdfFile.getVersion() + ChatColor.RED + " Has Been Enabled!" + " Created By "+ChatColor.WHITE+"Arvenstone!");
        this.pl = Bukkit.getPluginManager().getPlugin("AdminToolGUI");
        // The menu listeners are registered with a null player, while RightClickEvent builds its
        // own MainMenu for each player who opens it.
        pl.registerEvents(new MainMenu(null), this);
        pl.registerEvents(new KickMenu(null), this);
        pl.registerEvents(new GameModeMenu(null), this);
        pl.registerEvents(new BanMenu(null), this);
        pl.registerEvents(new RightClickEvent(), this);
        pl.registerEvents(new banhandler(), this);
        pl.registerEvents(mute, this);
        pl.registerEvents(new FreezeHandler(), this);
        pl.registerEvents(new Freezemenu(null), this);
    }
    
    public void onDisable() {
    	
    	getServer().getConsoleSender().sendMessage(ChatColor.DARK_RED + this.pdfFile.getName()+ " Is getting Disabled!  "+ChatColor.RED);
    	System.out.println(title+"Removing perms...");
        Bukkit.getPluginManager();
        getServer().getConsoleSender().sendMessage(ChatColor.DARK_RED + pdfFile.getName() + " Has Been Disabled!  " + ChatColor.RED + ":(");
    }
}

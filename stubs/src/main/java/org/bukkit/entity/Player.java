// Stand-in for the Bukkit server: an online player, who holds slot 0 of his inventory.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender implements OfflinePlayer {
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Inventory open;
	private Location location = new Location(0, 64, 0);

	public Player(String name) {
		super(name);
	}

	public UUID getUniqueId() {
		return Bukkit.getOfflinePlayer(getName()).getUniqueId();
	}

	public EntityType getType() {
		return EntityType.PLAYER;
	}

	public void sendMessage(String message) {
		super.sendMessage("[" + getName() + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println("[" + getName() + "] opens " + inv);
	}

	public void closeInventory() {
		if (open != null)
			System.out.println("[" + getName() + "] closes " + open.getName());
		open = null;
	}

	/**
	 * The mode is only printed and never stored, unlike Bukkit, where the player's game mode
	 * changes.
	 */
	public void setGameMode(GameMode mode) {
		System.out.println(getName() + " is now in game mode " + mode);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().getOnlinePlayers().remove(this);
		System.out.println(getName() + " was kicked: " + message);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = new Location(to.x, to.y, to.z);
	}
}

// Stand-in for the Bukkit server: a player's own inventory.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
	private final Player owner;

	public PlayerInventory(Player owner) {
		super(36, "Inventory");
		this.owner = owner;
	}

	public ItemStack getItemInHand() {
		return getItem(0);
	}

	public void addItem(ItemStack item) {
		super.addItem(item);
		System.out.println("[" + owner.getName() + "] gets " + item);
	}
}

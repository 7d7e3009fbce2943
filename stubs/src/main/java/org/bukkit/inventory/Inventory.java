// Stand-in for the Bukkit server: a window of sized slots with a title; an empty slot holds AIR.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public ItemStack getItem(int slot) {
		// Bukkit returns null for an empty slot.
		return items[slot] == null ? new ItemStack(Material.AIR, 0) : items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * The item is silently dropped when the inventory is full; Bukkit also merges stacks and
	 * returns leftovers.
	 */
	public void addItem(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				items[slot] = item;
				return;
			}
		}
	}

	public String toString() {
		StringBuilder s = new StringBuilder(title + ":");
		String separator = " ";
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				s.append(separator + slot + "=" + items[slot]);
				separator = ", ";
			}
		}
		return s.toString();
	}
}

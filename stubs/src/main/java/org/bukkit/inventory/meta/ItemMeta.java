// Stand-in for the Bukkit server: an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	private String name;
	private List<String> lore;

	public String getDisplayName() {
		return name;
	}

	public boolean hasDisplayName() {
		return name != null;
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}
}

// Stand-in for the Bukkit server: what owns a window.
package org.bukkit.inventory;

public interface InventoryHolder {
}

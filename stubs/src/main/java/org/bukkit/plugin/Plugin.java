// Stand-in for the Bukkit server: a loaded plug-in.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();
}

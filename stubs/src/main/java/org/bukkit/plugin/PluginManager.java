// Stand-in for the Bukkit server: loads plug-ins, keeps permissions and hands events to listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final Set<String> permissions = new HashSet<String>();
	private final List<Consumer<Event>> handlers = new ArrayList<Consumer<Event>>();

	// Creates the main class that the loader's plugin.yml names and enables it
	public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
		String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugins.put(plugin.getDescription().getName(), plugin);
		plugin.onEnable();
		return plugin;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void addPermission(Permission perm) {
		if (!permissions.add(perm.getName()))
			throw new IllegalArgumentException("The permission " + perm.getName() + " is already defined!");
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Handlers run in getMethods order, with no priority or ignoreCancelled handling, and the
		// plugin argument is unused, unlike Bukkit.
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(event -> {
					try {
						if (m.getParameterTypes()[0].isInstance(event))
							m.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				});
			}
		}
	}

	public void callEvent(Event event) {
		for (Consumer<Event> handler : handlers) {
			handler.accept(event);
		}
	}
}

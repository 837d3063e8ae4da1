// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<PlayerListener> listeners = new ArrayList<>();

	/**
	 * Type, priority and plugin are ignored, so every listener gets every preprocess event.
	 */
	public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(PlayerCommandPreprocessEvent event) {
		for (PlayerListener listener : listeners)
			listener.onPlayerCommandPreprocess(event);
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
	}
}

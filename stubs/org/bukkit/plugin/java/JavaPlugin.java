// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private boolean enabled;

	public void initialize(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Returns a command whichever plugin owns it, unlike Bukkit, which returns null for another
	 * plugin's command.
	 */
	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled)
			return;
		this.enabled = enabled;
		if (enabled)
			onEnable();
		else
			onDisable();
	}

	public abstract void onEnable();

	public abstract void onDisable();
}

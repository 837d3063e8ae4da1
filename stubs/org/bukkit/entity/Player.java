// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Server server;
	private final World world = new World();
	private final Collection<String> permissions;

	public Player(Server server, Collection<String> permissions) {
		this.server = server;
		this.permissions = permissions;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	/**
	 * Prints to standard output, unlike Bukkit, which sends the line to the player's chat.
	 */
	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	public Server getServer() {
		return server;
	}

	/**
	 * A fixed name here, unlike Bukkit.
	 */
	public String getDisplayName() {
		return "Player";
	}

	public World getWorld() {
		return world;
	}
}

// Stand-in for the Bukkit server API and a Bukkit server, which no registry serves here: main loads
// the plug-in that plugin.yml names, with one player whose chat lines are read from stdin.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private JavaPlugin plugin;
	private Player player;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> server.commands.put(name, new PluginCommand(command.get("usage"))));
		server.player = new Player(server, Arrays.asList(args));
		server.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.initialize(server, new PluginDescriptionFile((String) yml.get("name"), yml.get("version").toString()));
		server.plugin.setEnabled(true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.startsWith("/"))
				continue;
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(server.player, line);
			server.pluginManager.callEvent(event);
			if (!event.isCancelled())
				server.player.performCommand(line.substring(1));
		}
		server.pluginManager.disablePlugin(server.plugin);
	}

	public boolean dispatchCommand(Player sender, String line) {
		String[] args = line.split(" ");
		PluginCommand command = commands.get(args[0]);
		if (command != null && plugin.isEnabled()) {
			boolean done = command.executor.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
			if (!done)
				sender.sendMessage(command.usage.replace("<command>", args[0]));
			return done;
		}
		// The only built-in command here is "time set" with a plain tick count, unlike Bukkit,
		// whose server runs many built-in commands and forms.
		if (line.matches("time set \\d+")) {
			sender.getWorld().setTime(Long.parseLong(args[2]));
			return true;
		}
		if (command == null && !args[0].equals("time"))
			sender.sendMessage("Unknown command.");
		return false;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Reaches only the one player, unlike Bukkit, which also logs the broadcast to the console.
	 */
	public void broadcastMessage(String message) {
		player.sendMessage(message);
	}
}

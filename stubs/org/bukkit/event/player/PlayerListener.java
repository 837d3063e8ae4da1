// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.event.player;

public class PlayerListener {
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
	}
}

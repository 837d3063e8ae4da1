// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.event;

public class Event {
	public enum Type { PLAYER_COMMAND_PREPROCESS }

	public enum Priority { Normal }
}

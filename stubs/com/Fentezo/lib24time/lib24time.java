// Working replacement for the lib24time time library, which no registry serves here. A day is 24000
// ticks, 1000 an hour, and tick 0 is 06:00.
package com.Fentezo.lib24time;

import org.bukkit.entity.Player;

public class lib24time {
	public static boolean isInitialized() {
		return true;
	}

	public static double getVersion() {
		return 0.7;
	}

	public static String getTime(Player player) {
		int minutes = minutes(player);
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	/** Returns the new tick value, -1 for a value not of the form hh:mm, -2 for an hour or minute out of range. */
	public static long setTime(String time, Player player) {
		if (!time.matches("\\d{1,2}:\\d\\d"))
			return -1;
		String[] hhmm = time.split(":");
		int hour = Integer.parseInt(hhmm[0]);
		int minute = Integer.parseInt(hhmm[1]);
		if (hour > 23 || minute > 59)
			return -2;
		return setMinutes(hour * 60 + minute, player);
	}

	/** Moves the sun by adj minutes, earlier when divide is true. */
	public static void adjustSun(int adj, boolean divide, Player player) {
		setMinutes(minutes(player) + (divide ? -adj : adj), player);
	}

	private static int minutes(Player player) {
		return (int) ((player.getWorld().getTime() + 6000) % 24000 * 60 / 1000);
	}

	private static long setMinutes(int minutes, Player player) {
		// Rounded up, so that getTime reads the same minute back.
		long ticks = Math.floorMod((Math.floorMod(minutes, 1440) * 1000L + 59) / 60 - 6000, 24000L);
		player.getWorld().setTime(ticks);
		return ticks;
	}
}

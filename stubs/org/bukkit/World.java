// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit;

public class World {
	private long time;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}

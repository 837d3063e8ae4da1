// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.command;

public class Command {
}

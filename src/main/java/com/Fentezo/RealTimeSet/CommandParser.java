/*
 * Handles /rtime for players, choosing a branch by argument count: with no argument or "get" it
 * reports the time from lib24time, "help" prints usage, "lib24time" shows the library version,
 * "replace" toggles the plugin's replaceTime flag, and "set" or "adjust" change the time. setTime
 * tries lib24time first and falls back to the server's own time set command, clearing replaceTime
 * meanwhile so the player listener does not route the call back here.
 */
package com.Fentezo.RealTimeSet;

import com.Fentezo.lib24time.lib24time;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandParser implements CommandExecutor {
	
	/**
	 * Shared plugin instance whose replaceTime flag this class reads and flips.
	 */
	private final RealTimeSet plugin;
	
	public CommandParser(RealTimeSet plugin) 
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Non-player senders get no reply, and returning true keeps Bukkit from showing usage.
		if(!(sender instanceof Player))
			return true;
		Player player = (Player)sender;
		// Fetched once for the report branches; setTime reads the time again after changing it.
		String libout = lib24time.getTime(player);
		if(args.length == 0)
		{
			if (player.hasPermission("realTimeSet.get")) 
			{
				player.sendMessage(ChatColor.LIGHT_PURPLE + "It's " + ChatColor.BLUE + libout + ChatColor.LIGHT_PURPLE + " o'Clock");
			} 
			return true;
		}
		else if(args.length == 1)
		{
			// Any single argument not matched below, including a known subcommand whose permission
			// check fails, is handed to setTime as a time value.
			String subCommand = args[0];
			if ((subCommand.equalsIgnoreCase("get")) && (player.hasPermission("realTimeSet.get")))
	    	{
				player.sendMessage(ChatColor.LIGHT_PURPLE + "It's " + ChatColor.BLUE + libout + ChatColor.LIGHT_PURPLE + " o'Clock");
				return true;
	    	}
			else if (subCommand.equalsIgnoreCase("help"))
			{
				player.sendMessage("Help isn't here, yet.");
				player.sendMessage("But I think you can use");
				player.sendMessage("/rtime get");
				player.sendMessage("or");
				player.sendMessage("/rtime set hh:mm");
				player.sendMessage("Can't you? :)");
				return true;
			}
			else if (subCommand.equalsIgnoreCase("lib24time") && player.hasPermission("realTimeSet.get")) 
			{
				player.sendMessage("Version of lib24time is: " + lib24time.getVersion());
				return true;
			}
			else if(subCommand.equalsIgnoreCase("replace") && player.hasPermission("realTimeSet.set"))
			{
				// While true, RealTimeSetPlayerListener redirects /time to /rtime.
				if(plugin.replaceTime)
				{
					plugin.replaceTime = false;
					player.sendMessage("/time replacement disabled!");
				}
				else
				{
					plugin.replaceTime = true;
					player.sendMessage("/time replacement enabled!");
				}
				return true;
			}
			else
				return setTime(player, subCommand);
		}
		else
		{
			String subCommand = args[0];
			// With two or more arguments only "set" and "adjust" are handled; other first words
			// reach the final return true.
			String wert = args[1];
			
			if (subCommand.equalsIgnoreCase("set"))
		    {
				return setTime(player, wert);
		    }
			else if(subCommand.equalsIgnoreCase("adjust"))
			{
				if(!player.hasPermission("realTimeSet.set"))
					return true;
				// The sign may be given as a separate argument, e.g. "adjust + 5"
				if(wert.length() < 2)
				{
					if(args.length < 3)
						return false;
					wert = wert + args[2];
				}
				// A leading '-' sets divide, '+' leaves it false, and any other first character
				// returns false so Bukkit shows usage; e.g. "adjust - 5" becomes "-5", giving adj
				// 5 with divide true.
				boolean divide = false;
				if(wert.substring(0, 1).equals("-"))
					divide = true;
				else if(!wert.substring(0, 1).equals("+"))
						return false;
				int adj = 0;
				try
				{
					adj = Integer.parseInt(wert.substring(1));
				}
				catch (NumberFormatException e) {
					return false;
				}
				lib24time.adjustSun(adj, divide, player);
				player.sendMessage("Sun adjusted!");
				return true;
			}
		}
		return true;
	}
	
	private boolean setTime(Player player, String wert) 
	{
		if(!player.hasPermission("realTimeSet.set"))
			return true;
		// Negative results are error codes from lib24time and are echoed to the player.
		long newcode = lib24time.setTime(wert, player);
		if (newcode < 0)
			{
			player.sendMessage(wert + " isn't a valid time! (lib24time: " + newcode + ")");
			player.sendMessage("Trying minecrafts build-in time method...");	
			boolean ret = false;
			// Temporarily disable replacement so /time isn't redirected back to /rtime
			if(plugin.replaceTime)
			{
				plugin.replaceTime = false;
				ret = player.performCommand("time set " + wert);
				// Restored right after the nested command so the toggle ends as it began.
				plugin.replaceTime = true;
			}
			else
				ret = player.performCommand("time set " + wert);
			return ret;
			}
		else
		{
        // Sent to every player, with the time read anew so it shows the value just set.
        player.getServer().broadcastMessage(ChatColor.YELLOW + player.getDisplayName() + ChatColor.WHITE + " has changed the time to " + lib24time.getTime(player) + " o'Clock.");
        return true;
		}	
	}
}

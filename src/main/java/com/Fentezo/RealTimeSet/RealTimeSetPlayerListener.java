/*
 * Redirects a player's /time command to /rtime while the plugin's replaceTime flag is set,
 * re-running it with the same arguments and cancelling the original.
 */
package com.Fentezo.RealTimeSet;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerListener;

/**
 * Handler for bukkit events of RealTimeSet
 *
 */
public class RealTimeSetPlayerListener extends PlayerListener {
    public final RealTimeSet daddy;

    public RealTimeSetPlayerListener(RealTimeSet daddy) 
    {
    	this.daddy = daddy;
    }
    
    @Override
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) 
    {
    	if(!daddy.replaceTime)
			return;
    	Player player = event.getPlayer();
    	String message = event.getMessage();
    	
    	String[]split = message.split("\\s+");
    	
		// Drops the leading slash; e.g. "/time  set 12:00" splits into three parts and is
		// re-issued as "rtime set 12:00" with whitespace collapsed.
		String cmdName = split[0].substring(1);
		if(!cmdName.equalsIgnoreCase("time"))
			return;
		
		String args = "";
		for(int c = 1; c < split.length; c++)
		{
			if(c != 1)
				args = args + " ";
			args = args + split[c];
		}
		player.performCommand("rtime " + args);
		event.setCancelled(true);
	}
}

/*
 * Plugin entry point: on enable it checks that lib24time is initialized and at least version 0.7,
 * disabling itself and stopping otherwise, then wires CommandParser to /rtime and the player
 * listener to command preprocessing.
 */
package com.Fentezo.RealTimeSet;

import com.Fentezo.lib24time.lib24time;

import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * RealTimeSet - MC RealTime-Changer
 */
public class RealTimeSet extends JavaPlugin {
	
	private Logger log = Logger.getLogger("Minecraft");
	private String name;
	/**
	 * Package-private so CommandParser can toggle it and the listener can read it; starts false on
	 * each load.
	 */
	boolean replaceTime = false;
	
    private RealTimeSetPlayerListener playerListener = new RealTimeSetPlayerListener(this);

    public void onEnable() {
    	PluginManager pm = getServer().getPluginManager();
    	if(!lib24time.isInitialized())
    	{
    		info2log("ERROR: lib24time not ready!");
    		pm.disablePlugin(this);
    		return;
    	}
    	
    	if(lib24time.getVersion() < 0.7)
    	{
    		info2log("ERROR: lib24time >= 0.7 needed (" + lib24time.getVersion() + " found)");
    		pm.disablePlugin(this);
    		return;
    	}
    	
    	getCommand("rtime").setExecutor(new CommandParser(this));

        pm.registerEvent(Event.Type.PLAYER_COMMAND_PREPROCESS, playerListener, Event.Priority.Normal, this);

    	PluginDescriptionFile pdfFile = this.getDescription();
    	name = pdfFile.getName();
        info2log("v" + pdfFile.getVersion() + " enabled");
    }
    
    public void onDisable() {
    	info2log("disabled");
    }
    
    /**
     * Prefixes the plugin name from the description file and appends a period to each message.
     */
    public void info2log(String text)
    {
    	log.info("[" + name + "] " + text + ".");
    }
}

package org.bukkit.plugin;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/**
 * Stand-in for a plug-in loaded by the server.
 */
public class Plugin {
	public Server getServer(){
		return Bukkit.getServer();
	}
}

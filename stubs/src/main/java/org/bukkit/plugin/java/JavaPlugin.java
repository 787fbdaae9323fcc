package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the base of a plug-in's main class, which the server enables once loaded.
 */
public abstract class JavaPlugin extends Plugin {
	public void onEnable(){
	}
}

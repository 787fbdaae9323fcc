package org.bukkit;

/**
 * Stand-in for Bukkit's static access to the running server.
 */
public class Bukkit {
	private static Server server;
	public static Server getServer(){
		return server;
	}
	public static void setServer(Server Running){
		// Replaces any server already set, unlike Bukkit, which throws once one is set.
		server = Running;
	}
}

package org.bukkit.event;

/**
 * Stand-in for Bukkit's handler priorities: only the one the plug-in uses.
 */
public enum EventPriority {
	MONITOR
}

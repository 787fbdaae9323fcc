package org.bukkit.event.block;

/**
 * Stand-in for Bukkit's kinds of click: only the one the plug-in checks.
 */
public enum Action {
	RIGHT_CLICK_BLOCK
}

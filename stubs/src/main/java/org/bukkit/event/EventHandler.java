package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for Bukkit's mark on a listener's event handler methods.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
	/**
	 * There is no default here, so each use must name one, whereas Bukkit defaults to NORMAL.
	 */
	EventPriority priority();
}

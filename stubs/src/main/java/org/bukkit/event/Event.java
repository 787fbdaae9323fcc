package org.bukkit.event;

/**
 * Stand-in for a server event that a handler may cancel.
 */
public abstract class Event {
	/**
	 * Every event here can be cancelled, whereas in Bukkit only Cancellable events can.
	 */
	private boolean Cancelled;
	public boolean isCancelled(){
		return Cancelled;
	}
	public void setCancelled(boolean Cancel){
		Cancelled = Cancel;
	}
}

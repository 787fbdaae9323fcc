package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.Inventory;

/**
 * Stand-in for a player: a name, the permission nodes given, an inventory, and the messages sent,
 * each also printed.
 */
public class Player {
	private final String Name;
	private final List<String> Permissions;
	private final Inventory inventory = new Inventory();
	public final List<String> Messages = new ArrayList<String>();
	public Player(String Name, String... Permissions){
		this.Name = Name;
		this.Permissions = Arrays.asList(Permissions);
	}
	public String getName(){
		return Name;
	}
	/**
	 * Only the nodes given count here, whereas Bukkit also grants nodes by default or to
	 * operators.
	 */
	public boolean hasPermission(String Node){
		return Permissions.contains(Node);
	}
	public Inventory getInventory(){
		return inventory;
	}
	public void sendMessage(String Message){
		Messages.add(Message);
		System.out.println("[" + Name + "] " + Message);
	}
	/**
	 * No client is connected to show the inventory, so there is nothing to refresh.
	 */
	public void updateInventory(){
	}
}

package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the event of a player writing a sign's four lines.
 */
public class SignChangeEvent extends Event {
	private final Block block;
	private final Player player;
	private final String[] Lines;
	public SignChangeEvent(Block block, Player player, String[] Lines){
		this.block = block;
		this.player = player;
		this.Lines = Lines;
	}
	public Block getBlock(){
		return block;
	}
	public Player getPlayer(){
		return player;
	}
	public String getLine(int Index){
		return Lines[Index];
	}
	public void setLine(int Index, String Line){
		Lines[Index] = Line;
	}
}

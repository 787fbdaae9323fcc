package org.bukkit.block;

/**
 * Stand-in for a sign's block state: a copy of the block's lines that update() writes back.
 */
public class Sign {
	private final Block block;
	private final String[] Lines;
	Sign(Block block){
		this.block = block;
		Lines = block.Lines.clone();
	}
	public String[] getLines(){
		return Lines;
	}
	public void setLine(int Index, String Line){
		Lines[Index] = Line;
	}
	/**
	 * Always writes back and returns nothing here, where Bukkit's update returns a boolean.
	 */
	public void update(){
		block.Lines = Lines.clone();
	}
}

package org.bukkit.block;

import org.bukkit.Material;

/**
 * Stand-in for a block of the world: its type and, for a sign, its four lines.
 */
public class Block {
	private Material Type;
	String[] Lines = {"", "", "", ""};
	public Block(Material Type){
		this.Type = Type;
	}
	public Material getType(){
		return Type;
	}
	/**
	 * Gives a Sign for a block of any type, where Bukkit gives a Sign state only for sign blocks.
	 */
	public Sign getState(){
		return new Sign(this);
	}
	public void setTypeId(int Id){
		Type = Material.getMaterial(Id);
		Lines = new String[]{"", "", "", ""};
	}
}

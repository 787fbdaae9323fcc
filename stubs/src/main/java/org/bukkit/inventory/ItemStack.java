package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for a stack of items: a type, an amount and a durability (the data value).
 */
public class ItemStack {
	private final Material Type;
	private int Amount;
	private final short Durability;
	public ItemStack(Material Type, int Amount, short Durability){
		this.Type = Type;
		this.Amount = Amount;
		this.Durability = Durability;
	}
	public Material getType(){
		return Type;
	}
	public int getTypeId(){
		return Type.getId();
	}
	public int getAmount(){
		return Amount;
	}
	public void setAmount(int Amount){
		this.Amount = Amount;
	}
	public short getDurability(){
		return Durability;
	}
}

package org.bukkit.inventory;

/**
 * Stand-in for a player's inventory: 36 slots, stacks of up to 64 items.
 */
public class Inventory {
	private final ItemStack[] Slots = new ItemStack[36];
	public int getSize(){
		return Slots.length;
	}
	public ItemStack getItem(int Index){
		return Slots[Index];
	}
	/**
	 * Fills the stacks of the same type id and durability first, then empty slots. What finds no
	 * room is lost.
	 */
	public void addItem(ItemStack Item){
		int Left = Item.getAmount();
		for(int Pass = 0; Pass < 2; Pass++){
			for(int i = 0; i < Slots.length && Left > 0; i++){
				if(Pass == 1 && Slots[i] == null){
					Slots[i] = new ItemStack(Item.getType(), 0, Item.getDurability());
				}
				if(Same(Slots[i], Item)){
					// Every type stacks to 64 here, even a diamond sword, whereas Bukkit uses each
					// material's own limit.
					int Moved = Math.min(Left, 64 - Slots[i].getAmount());
					Slots[i].setAmount(Slots[i].getAmount() + Moved);
					Left = Left - Moved;
				}
			}
		}
	}
	/**
	 * Takes the amount from the stacks of the same type id and durability, as far as they hold it.
	 */
	public void removeItem(ItemStack Item){
		int Left = Item.getAmount();
		for(int i = 0; i < Slots.length && Left > 0; i++){
			if(Same(Slots[i], Item)){
				int Taken = Math.min(Left, Slots[i].getAmount());
				Slots[i].setAmount(Slots[i].getAmount() - Taken);
				Left = Left - Taken;
				if(Slots[i].getAmount() == 0){
					Slots[i] = null;
				}
			}
		}
	}
	private static boolean Same(ItemStack Slot, ItemStack Item){
		return Slot != null && Slot.getTypeId() == Item.getTypeId() && Slot.getDurability() == Item.getDurability();
	}
}

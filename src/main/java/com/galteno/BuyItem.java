/*
 * Overrides two hooks of SellItem, Flag and Trade, so the same click handling serves buy signs.
 * Trade receives the sign's material, amount, data value and price already as typed values.
 * RazSignShop registers it as a listener beside SellItem.
 */
package com.galteno;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Right-clicking a gold [Buy] sign buys its items. The sign is read and checked as SellItem reads
 * a [Sell] sign, under the permission node "RazSignShop.Buy".
 */
public class BuyItem extends SellItem{
	@Override
	protected String Flag(){
		return Flags.BUY;
	}
	/**
	 * Buys Amount items for Price: the items are given only after the price has been withdrawn.
	 */
	@Override
	protected void Trade(Player player, Material ItemMaterial, int Amount, short Suffix, double Price, String[] Lines){
		// The balance is checked before anything changes, so a player short of Price is neither
		// charged nor given items. In buysAtBuySign, 3.5 against a balance of 10 passes and leaves
		// 6.5 with 2 wool:14 added.
		if(econ.has(player.getName(), Price)){
			econ.withdrawPlayer(player.getName(), Price);
			player.getInventory().addItem(new ItemStack(ItemMaterial, Amount, Suffix));
			player.updateInventory();
			Traded(player, "bought", Amount, Lines);
		}else{
			player.sendMessage(ChatColor.RED + "You don't have enough money to buy!");
		}
	}
}

package com.galteno;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.inventory.ItemStack;

public class SignCreateBuy implements Listener {
	@EventHandler(priority = EventPriority.MONITOR)
	public void onSignChange(SignChangeEvent event) {
		Player player = event.getPlayer();
		if(event.getLine(0).equalsIgnoreCase("[" + Flags.BUY + "]")){
			if(player.hasPermission(Flags.Permissions(event.getLine(0)))){
				String Suffix = "0";
				String TypeItem = event.getLine(1);
				if(TypeItem.indexOf(":") != -1){
					// The -1 limit keeps a trailing empty field, so "5:" yields an empty suffix
					// that fails isInt instead of a one-element array.
					String [] ItemData = TypeItem.split(":", -1);
					Suffix = ItemData[1];
					TypeItem = ItemData[0];
				}
				// The item id must be an integer that names a material, the amount a positive
				// integer, and the price a finite, non-negative number.
				if(isInt(TypeItem) && Material.getMaterial(Integer.parseInt(TypeItem)) != null && isInt(Suffix)
					&& isInt(event.getLine(2)) && Integer.parseInt(event.getLine(2)) > 0 && isPrice(event.getLine(3))){
					int Amount = Integer.parseInt(event.getLine(2));
					// Amounts above 64 are clamped with a warning rather than rejected, so 100
					// becomes 64.
					if(Amount > 64){
						Amount = 64;
						player.sendMessage(ChatColor.RED + "The amount must be less than 64!");
					}
					String ShowAmount = "Amount: " + Integer.toString(Amount);
					String ShowPrice = "Price: " + event.getLine(3) + "$";
					String ItemName = GetItemName(TypeItem, Suffix);
					if(!Suffix.equalsIgnoreCase("0")){
						ItemName = ItemName + ":" + Suffix;
					}
					String TitlePlugin = ChatColor.GOLD + Flags.Show(event.getLine(0));
					event.setLine(0, TitlePlugin);
					event.setLine(1, ItemName);
					event.setLine(2, ShowAmount);
					event.setLine(3, ShowPrice);
					// The same lines go to both the event and the block's state, and update()
					// writes that state back to the block.
					setSign((Sign)event.getBlock().getState(), TitlePlugin, ItemName, ShowAmount, ShowPrice);
				}else{
					player.sendMessage(ChatColor.RED + "Error! Please try again!");
				}
			}else{
				player.sendMessage(ChatColor.RED + "You aren't allowed to create this shop!");
			}
		}
	}

	public boolean isInt(String value) {
		try {
			Integer.parseInt(value);
			return true;
		}
		catch( Exception e ) {
			return false;
		}
	}
	public boolean isDouble(String value) {
		try {
			Double.parseDouble(value);
			return true;
		}
		catch( Exception e ) {
			return false;
		}
	}
	/**
	 * Rejects NaN, which fails price >= 0, and infinities, both of which Double.parseDouble
	 * otherwise accepts.
	 */
	private boolean isPrice(String value) {
		if(!isDouble(value)){
			return false;
		}
		double price = Double.parseDouble(value);
		return price >= 0 && !Double.isInfinite(price);
	}

	public static void setSign(final Sign sign, final String Line1, final String Line2, final String Line3, final String Line4) {
		sign.setLine(0, Line1);
		sign.setLine(1, Line2);
		sign.setLine(2, Line3);
		sign.setLine(3, Line4);
		sign.update();
	}

	/**
	 * The data value is parsed, but the name comes only from the material's enum name, lowercased
	 * with underscores turned into spaces, so GOLD_BLOCK gives "gold block".
	 */
	public static String GetItemName(String Id, String Suffix){
		int ItemId = Integer.parseInt(Id);
		short MiniType = Short.parseShort(Suffix);
		ItemStack Item = new ItemStack(Material.getMaterial(ItemId), 1, MiniType);
		Material ItemMaterial = Item.getType();
		String ItemName = ItemMaterial.name();
		ItemName = ItemName.toLowerCase();
		ItemName = ItemName.replace("_", " ");
		return ItemName;
	}
}

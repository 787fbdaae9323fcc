/*
 * Handles right-clicks on finished sell-shop signs. The title line picks the shop, and the other
 * three lines are parsed back into material, data value, amount and price. Trade then removes the
 * items and pays the player through Vault. The economy is set up on each click before anything
 * else is done. Flag, Trade and Traded are protected, so a subclass can change the title,
 * permission and trade while keeping the same parsing.
 */
package com.galteno;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;

public class SellItem implements Listener{
	/**
	 * Set by setupEconomy on each interaction, and Trade relies on that call having succeeded
	 * first.
	 */
	protected Economy econ;
	/**
	 * The shop's flag: the title matched is this flag in gold, and the permission node is
	 * "RazSignShop." followed by it.
	 */
	protected String Flag(){
		return Flags.SELL;
	}
	/**
	 * Counts matching stacks (same material id and durability) slot by slot and stops once Amount
	 * is reached. Only then does it remove Amount items. For example, stacks of 10 and 20 with
	 * Amount 25 stop the count at 30 and remove 25, while a total of only 20 removes nothing and
	 * returns false.
	 */
	public boolean RemoveItems(Material Item, int Amount, Player player, short Suffix){
		int NumItem = 0;
		Inventory inventory = player.getInventory();
		int size = inventory.getSize();
		for(int i = 0; i < size; i++){
			ItemStack Stack = inventory.getItem(i);
			if( Stack != null ){
				if(Stack.getTypeId() == Item.getId()
					&& Stack.getDurability() == Suffix){
					NumItem = NumItem + Stack.getAmount();
					if(NumItem >= Amount){
						break;
					}
				}
			}
		}
		if(NumItem >= Amount){
			inventory.removeItem(new ItemStack(Item, Amount, Suffix));
			return true;
		}else{
			return false;
		}
	}
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerInteract(PlayerInteractEvent event) {
		// The economy provider is looked up again on every interaction, so econ follows whatever
		// Vault provider is currently registered. Without one, nothing is traded.
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("RazSignShop");
		if(!setupEconomy(plugin)){
			return;
		}
		Block block = event.getClickedBlock();
		if (block == null) {
			return;
		}
		Player player = event.getPlayer();
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK){
			if (block.getType().equals(Material.SIGN_POST) || block.getType().equals(Material.WALL_SIGN)) {
				Sign sign = (Sign) block.getState();
				String[] Lines = sign.getLines();
				// Matches only the gold-prefixed title that SignCreateSell (or SignCreateBuy) writes.
				if(Lines[0].equalsIgnoreCase(ChatColor.GOLD + "[" + Flag() + "]")){
					if(player.hasPermission("RazSignShop." + Flag())){
						event.setCancelled(true);
						String NameItem = Lines[1].replace(" ", "_");
						NameItem = NameItem.toUpperCase();
						short Suffix = 0;
						int Amount = 1;
						double Price = 0;
						if(NameItem.indexOf(":") != -1){
							String [] ItemData = NameItem.split(":");
							NameItem = ItemData[0];
							if(isShort(ItemData[1])){
								Suffix = Short.parseShort(ItemData[1]);
							}
						}
						// Unparsable lines fall back to Amount 1 and Price 0. "Price: 2.5$" loses
						// its prefix and dollar sign, giving 2.5.
						if(isInt(Lines[2].replace("Amount: ",""))){
							Amount = Integer.parseInt(Lines[2].replace("Amount: ",""));
						}
						String PriceSign = Lines[3].replace("Price: ","");
						PriceSign = PriceSign.replace("$","");
						if(isDouble(PriceSign)){
							Price = Double.parseDouble(PriceSign);
						}
						Material ItemMaterial = Material.getMaterial(NameItem);
						// Price >= 0 also rejects NaN, because any comparison with NaN is false.
						if(Amount > 0 && Amount <= 64 && Price >= 0 && !Double.isInfinite(Price)){
							Trade(player, ItemMaterial, Amount, Suffix, Price, Lines);
							return;
						}else{
							// Invalid amount or price on the sign: remove the sign block
							block.setTypeId(0);
						}
					}else{
						player.sendMessage(ChatColor.RED + "You aren't allowed to buy in shops!");	
					}
				}
			}
		}
	}
	/**
	 * Sells Amount items for Price: the player is paid only after the items have been removed.
	 */
	protected void Trade(Player player, Material ItemMaterial, int Amount, short Suffix, double Price, String[] Lines){
		if(RemoveItems(ItemMaterial, Amount, player, Suffix)){
			econ.depositPlayer(player.getName(), Price);
			player.updateInventory();
			Traded(player, "sold", Amount, Lines);
		}else{
			player.sendMessage(ChatColor.RED + "You don't have enough items to sell!");	
		}
	}
	/**
	 * Tells the player what was sold or bought (Done), as the sign's lines show it, at what price.
	 */
	protected void Traded(Player player, String Done, int Amount, String[] Lines){
		// With lines "stone", "Amount: 16" and "Price: 5$", this sends "You sold 16 stone at a
		// price of 5$". The text comes from the sign, not from the parsed values.
		if(Amount > 1){
			player.sendMessage(ChatColor.GREEN + "You " + Done + " " + Lines[2].replace("Amount: ","") + " " + Lines[1].toLowerCase() + " at a price of " + Lines[3].replace("Price: ", ""));
		}else{
			player.sendMessage(ChatColor.GREEN + "You " + Done + " one " + Lines[1].toLowerCase() + " at a price of " + Lines[3].replace("Price: ", ""));
		}
	}
    /**
     * Returns false for any parse failure, null included, because every exception is caught.
     */
    public boolean isInt(String value) {
        try {
        	Integer.parseInt(value);
        	return true;
        }
        catch( Exception e ) {
            return false;
        }
    }
    /**
     * Accepts whatever Double.parseDouble accepts, including "NaN" and "Infinity", so callers must
     * check the range themselves.
     */
    public boolean isDouble(String value) {
        try {
        	Double.parseDouble(value);
        	return true;
        }
        catch( Exception e ) {
            return false;
        }
    }
    public boolean isShort(String value) {
        try {
        	Short.parseShort(value);
        	return true;
        }
        catch( Exception e ) {
            return false;
        }
    }
    /**
     * Returns false, leaving econ unchanged, when Vault isn't loaded or no Economy provider is
     * registered. Otherwise econ takes the current provider.
     */
    private boolean setupEconomy(Plugin plugin) {
        if (plugin.getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = plugin.getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
}

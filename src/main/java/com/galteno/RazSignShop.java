/*
 * onEnable registers one new instance each of SignCreateSell, SignCreateBuy, SellItem and BuyItem,
 * with this plug-in as owner. Events reach the shop code only through these registrations, so a
 * listener left out here never runs.
 */
package com.galteno;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: once the server enables it, the sign and shop listeners hear events.
 */
public class RazSignShop extends JavaPlugin {
	@Override
	public void onEnable(){
		getServer().getPluginManager().registerEvents(new SignCreateSell(), this);
		getServer().getPluginManager().registerEvents(new SignCreateBuy(), this);
		getServer().getPluginManager().registerEvents(new SellItem(), this);
		getServer().getPluginManager().registerEvents(new BuyItem(), this);
	}
}

/*
 * Maps a shop sign's flag text, in any case and with or without brackets, to its canonical
 * bracketed title and its create-permission node.
 */
package com.galteno;

public class Flags {
	public static String BUY = "Buy";
	public static String SELL = "Sell";
	/**
	 * For example "[sell]" gives "RazSignShop.Create.Sell", while an unknown flag gives just
	 * "RazSignShop.Create.".
	 */
	public static String Permissions(String Flag){
		return "RazSignShop.Create." + RemoveBrackets(Show(Flag));
	}
	public static String Show(String Flag){
		Flag = Flag.replace("[", "");
		Flag = Flag.replace("]", "");
		if(Flag.equalsIgnoreCase(BUY)){
			return FlagShop(BUY);
		}
		if(Flag.equalsIgnoreCase(SELL)){
			return FlagShop(SELL);
		}
		return "";
	}
	private static String FlagShop(String Flag){
		return "[" + Flag + "]";
	}
	private static String RemoveBrackets(String Flag){
		Flag = Flag.replace("[", "");
		Flag = Flag.replace("]", "");
		return Flag;
	}
}

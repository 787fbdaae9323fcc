package org.bukkit;

/**
 * Stand-in for Bukkit's chat colours: each prints as the section sign and its colour code.
 */
public enum ChatColor {
	/**
	 * Only three colours here, unlike Bukkit's full set.
	 */
	GREEN('a'), RED('c'), GOLD('6');
	private final char Code;
	ChatColor(char Code){
		this.Code = Code;
	}
	@Override
	public String toString(){
		return "\u00A7" + Code;
	}
}

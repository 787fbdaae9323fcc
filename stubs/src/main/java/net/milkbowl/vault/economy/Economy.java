package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Vault's Economy and the economy plug-in behind it: a balance for each player name.
 */
public class Economy {
	private final Map<String, Double> Balances = new HashMap<String, Double>();
	public double getBalance(String Name){
		Double Balance = Balances.get(Name);
		return Balance == null ? 0 : Balance;
	}
	public boolean has(String Name, double Amount){
		return getBalance(Name) >= Amount;
	}
	public void depositPlayer(String Name, double Amount){
		Balances.put(Name, getBalance(Name) + Amount);
	}
	/**
	 * Returns nothing and never fails here, unlike Vault's, which returns an EconomyResponse.
	 */
	public void withdrawPlayer(String Name, double Amount){
		depositPlayer(Name, -Amount);
	}
}

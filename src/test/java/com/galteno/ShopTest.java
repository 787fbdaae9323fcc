/*
 * Drives the plug-in through Console commands and checks the results with Console.Show and each
 * player's last message. Each test builds a new Console, which loads and enables the plug-in again
 * and replaces Bukkit's static server, so players, blocks and balances never carry over between
 * tests.
 */
package com.galteno;

import static org.junit.Assert.assertEquals;

import java.util.List;

import host.Console;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;
import org.junit.Before;
import org.junit.Test;

/**
 * Plays the plug-in as the console loads and enables it, on a fresh server for each test. Al may
 * do everything, Bo nothing.
 */
public class ShopTest {
	private Console console;

	@Before
	public void setUp() throws Exception{
		console = new Console(getClass().getClassLoader());
		// The words after the name are permission nodes: Al gets both create nodes and both trade
		// nodes, and Bo gets none.
		console.Run("player Al RazSignShop.Create.Sell RazSignShop.Create.Buy RazSignShop.Sell RazSignShop.Buy");
		console.Run("player Bo");
	}

	private String Last(String Name){
		List<String> Messages = console.Players.get(Name).Messages;
		// Gives an empty string when nothing was sent, so a test fails on a mismatch rather than
		// on an index error.
		return Messages.isEmpty() ? "" : Messages.get(Messages.size() - 1);
	}

	@Test
	public void createsSellSign(){
		// The lines are split at '|': the lowercase tag, the id:data 35:14, amount 10 and price
		// 5.5 come back as [Sell], wool:14, Amount: 10 and Price: 5.5$.
		console.Run("sign Al s [sell]|35:14|10|5.5");
		assertEquals("SIGN_POST " + ChatColor.GOLD + "[Sell]|wool:14|Amount: 10|Price: 5.5$", console.Show("s"));
	}

	@Test
	public void createsBuySign(){
		console.Run("sign Al b [BUY]|276|1|20");
		assertEquals("SIGN_POST " + ChatColor.GOLD + "[Buy]|diamond sword|Amount: 1|Price: 20$", console.Show("b"));
	}

	@Test
	public void signErrors(){
		console.Run("sign Bo s [Sell]|264|1|1");
		assertEquals(ChatColor.RED + "You aren't allowed to create this shop!", Last("Bo"));
		assertEquals("SIGN_POST [Sell]|264|1|1", console.Show("s"));
		for(String Lines : new String[]{"[Sell]|diamond|1|1", "[Sell]|264|one|1", "[Buy]|264|1|-1", "[Buy]|264:x|1|1", "[Sell]|999|1|1", "[Buy]|999|1|1", "[Sell]|264:|1|1", "[Buy]|264:|1|1"}){
			// Clearing first makes each pass check its own error, not one left over from the pass
			// before.
			console.Players.get("Al").Messages.clear();
			console.Run("sign Al s " + Lines);
			assertEquals(ChatColor.RED + "Error! Please try again!", Last("Al"));
			assertEquals("SIGN_POST " + Lines, console.Show("s"));
		}
		// An amount over 64 is not refused: the sign is written with 64, and Al is told.
		console.Run("sign Al s [Buy]|264|100|1");
		assertEquals(ChatColor.RED + "The amount must be less than 64!", Last("Al"));
		assertEquals("SIGN_POST " + ChatColor.GOLD + "[Buy]|diamond|Amount: 64|Price: 1$", console.Show("s"));
	}

	@Test
	public void sellsAtSellSign(){
		console.Run("give Al 35:14 40");
		console.Run("give Al 35 5");
		// The 30 top the first stack up to 64, and the other 6 go to the first empty slot after
		// the plain wool, which has data 0 and is a different item.
		console.Run("give Al 35:14 30");
		console.Run("sign Al s [Sell]|35:14|64|12.5");
		console.Run("click Al s");
		assertEquals(ChatColor.GREEN + "You sold 64 wool:14 at a price of 12.5$", Last("Al"));
		assertEquals("5 WOOL, 6 WOOL:14, balance 12.5", console.Show("Al"));
	}

	@Test
	public void sellErrors(){
		console.Run("give Al 264 5");
		// With no Vault plug-in, the click changes neither the items nor the balance.
		Bukkit.getServer().Plugins.remove("Vault");
		console.Run("sign Al s [Sell]|264|5|1");
		console.Run("click Al s");
		assertEquals("5 DIAMOND, balance 0.0", console.Show("Al"));
		Bukkit.getServer().Plugins.put("Vault", new Plugin());
		// Writing key s again makes a new block, so this click meets a sign asking for 6 while Al
		// holds 5.
		console.Run("sign Al s [Sell]|264|6|1");
		console.Run("click Al s");
		assertEquals(ChatColor.RED + "You don't have enough items to sell!", Last("Al"));
		assertEquals("5 DIAMOND, balance 0.0", console.Show("Al"));
		console.Run("click Bo s");
		assertEquals(ChatColor.RED + "You aren't allowed to buy in shops!", Last("Bo"));
	}

	@Test
	public void buysAtBuySign(){
		console.Run("money Al 10");
		console.Run("sign Al b [Buy]|35:14|2|3.5");
		console.Run("click Al b");
		assertEquals(ChatColor.GREEN + "You bought 2 wool:14 at a price of 3.5$", Last("Al"));
		assertEquals("2 WOOL:14, balance 6.5", console.Show("Al"));
	}

	@Test
	public void buyErrors(){
		console.Run("money Al 2");
		console.Run("sign Al b [Buy]|264|1|3");
		console.Run("click Al b");
		assertEquals(ChatColor.RED + "You don't have enough money to buy!", Last("Al"));
		assertEquals("balance 2.0", console.Show("Al"));
		console.Run("money Bo 5");
		console.Run("click Bo b");
		assertEquals(ChatColor.RED + "You aren't allowed to buy in shops!", Last("Bo"));
		assertEquals("balance 5.0", console.Show("Bo"));
	}
}

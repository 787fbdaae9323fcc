package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the server a player plays on: it loads a plug-in beside a Vault plug-in and its
 * economy, then plays the commands of standard input, one a line (see the README).
 */
public class Console {
	private final Server server = new Server();
	private final Economy economy = new Economy();
	public final Map<String, Player> Players = new HashMap<String, Player>();
	private final Map<String, Block> Blocks = new HashMap<String, Block>();

	/**
	 * Reads plugin.yml through Loader, as a server reads it from a plug-in jar, then loads the main
	 * class it names and enables it under its name.
	 */
	public Console(ClassLoader Loader) throws Exception{
		Bukkit.setServer(server);
		server.Plugins.put("Vault", new Plugin());
		server.register(Economy.class, economy);
		Map<String, String> Description = new HashMap<String, String>();
		// Each line that has a colon becomes a trimmed key and value pair, unlike Bukkit, which
		// parses plugin.yml as YAML; quoted values keep their quotes, and nested keys are read as
		// top-level ones.
		BufferedReader Reader = new BufferedReader(new InputStreamReader(Loader.getResourceAsStream("plugin.yml"), "UTF-8"));
		for(String Line = Reader.readLine(); Line != null; Line = Reader.readLine()){
			String[] Pair = Line.split(":", 2);
			if(Pair.length == 2){
				Description.put(Pair[0].trim(), Pair[1].trim());
			}
		}
		JavaPlugin Main = (JavaPlugin) Loader.loadClass(Description.get("main")).newInstance();
		server.Plugins.put(Description.get("name"), Main);
		// The plug-in is enabled at once, with no onLoad call first, whereas Bukkit calls onLoad
		// before onEnable.
		Main.onEnable();
	}

	public void Run(String Line){
		String[] Words = Line.trim().split(" +");
		if(Words[0].equals("player")){
			Players.put(Words[1], new Player(Words[1], Arrays.copyOfRange(Words, 2, Words.length)));
		}else if(Words[0].equals("give")){
			String[] Item = (Words[2] + ":0").split(":");
			Material Type = Material.getMaterial(Integer.parseInt(Item[0]));
			Players.get(Words[1]).getInventory().addItem(new ItemStack(Type, Integer.parseInt(Words[3]), Short.parseShort(Item[1])));
		}else if(Words[0].equals("money")){
			economy.depositPlayer(Words[1], Double.parseDouble(Words[2]));
		}else if(Words[0].equals("sign")){
			// A new sign post, written as the event leaves its lines unless a handler cancels it.
			Block block = new Block(Material.SIGN_POST);
			Blocks.put(Words[2], block);
			String[] Lines = Arrays.copyOf((Line.trim().split(" +", 4)[3] + "|||").split("\\|", -1), 4);
			SignChangeEvent Event = new SignChangeEvent(block, Players.get(Words[1]), Lines);
			server.callEvent(Event);
			if(!Event.isCancelled()){
				Sign sign = block.getState();
				for(int i = 0; i < 4; i++){
					sign.setLine(i, Event.getLine(i));
				}
				sign.update();
			}
		}else if(Words[0].equals("click")){
			if(!Blocks.containsKey(Words[2])){
				Blocks.put(Words[2], new Block(Material.AIR));
			}
			server.callEvent(new PlayerInteractEvent(Players.get(Words[1]), Action.RIGHT_CLICK_BLOCK, Blocks.get(Words[2])));
		}else if(Words[0].equals("show")){
			System.out.println(Show(Words[1]));
		}else{
			System.out.println("Unknown command: " + Words[0]);
		}
	}

	/**
	 * A player's inventory and balance, such as "3 DIAMOND, 2 WOOL:14, balance 7.5", or a block's
	 * type and lines, such as "SIGN_POST [Sell]|diamond|Amount: 1|Price: 2$".
	 */
	public String Show(String Name){
		Player player = Players.get(Name);
		if(player == null){
			Block block = Blocks.get(Name);
			return block.getType() + " " + String.join("|", block.getState().getLines());
		}
		StringBuilder Shown = new StringBuilder();
		for(int i = 0; i < player.getInventory().getSize(); i++){
			ItemStack Item = player.getInventory().getItem(i);
			if(Item != null){
				Shown.append(Item.getAmount() + " " + Item.getType() + (Item.getDurability() == 0 ? "" : ":" + Item.getDurability()) + ", ");
			}
		}
		return Shown + "balance " + economy.getBalance(Name);
	}

	public static void main(String[] args) throws Exception{
		Console console = new Console(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()));
		BufferedReader Input = new BufferedReader(new InputStreamReader(System.in));
		for(String Line = Input.readLine(); Line != null; Line = Input.readLine()){
			if(System.console() == null){
				System.out.println("> " + Line);
			}
			try{
				if(!Line.trim().isEmpty()){
					console.Run(Line);
				}
			}catch(Exception e){
				System.out.println("Error: " + e);
			}
		}
	}
}

package me.raltato.crystals;

import me.raltato.crystals.commands.CrystalLanguage;
import me.raltato.crystals.commands.Crystals;
import me.raltato.crystals.events.BlockEvents;
import me.raltato.crystals.events.Death;
import me.raltato.crystals.events.Interact;
import me.raltato.crystals.events.Move;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{

	/**
	 * Put before the player and broadcast messages; § starts a colour or format code.
	 */
	public static String prefix = "§a§lCrystals §r§7| §e";
	public static int item1, item2, item3;
	public static boolean german = false;
	
	@SuppressWarnings("static-access")
	@Override
	public void onEnable()
	{
		getConfig();
		saveConfig();
		loadEvents();
		
		getCommand("crystals").setTabCompleter(new CrystalComplete());
		getCommand("crystals").setExecutor(new Crystals());
		
		getCommand("crystallanguage").setTabCompleter(new LanguageComplete());
		getCommand("crystallanguage").setExecutor(new CrystalLanguage(this));
		
		// get() is checked for null so that a missing key falls back to the default instead of
		// getInt's 0.
		item1 = getConfig().get("Settings.Item1.TypeID") != null ? getConfig().getInt("Settings.Item1.TypeID") : 264;
		item2 = getConfig().get("Settings.Item2.TypeID") != null ? getConfig().getInt("Settings.Item2.TypeID") : 368;
		item3 = getConfig().get("Settings.Item3.TypeID") != null ? getConfig().getInt("Settings.Item3.TypeID") : 384;
		
		german = getConfig().get("Settings.Language.German") != null ? getConfig().getBoolean("Settings.Language.German") : false;
		
		// Writing the values back puts every key into the saved file, so a fresh config lists the
		// defaults.
		getConfig().set("Settings.Item1.TypeID", item1);
		getConfig().set("Settings.Item2.TypeID", item2);
		getConfig().set("Settings.Item3.TypeID", item3);
		getConfig().set("Settings.Language.German", german);
		
		this.saveConfig();
		Bukkit.getConsoleSender().sendMessage("§c[§aCrystals§c] §6Language: §e" + (german ? "Deutsch" : "English"));
		Bukkit.getConsoleSender().sendMessage("§c[§aCrystals§c] §2enabled!");
	}
	
	private void loadEvents()
	{
		this.register(new Death());
		this.register(new BlockEvents());
		this.register(new Interact());
		this.register(new Move());
	}
	
	private void register(Listener l)
	{
		Bukkit.getPluginManager().registerEvents(l, this);
	}
	
	/**
	 * The display name must stay equal, ignoring case, to the one Interact checks, or the crystal
	 * cannot be used.
	 */
	public static void giveCrystal(Player p, int amount)
	{	
		ItemStack crystal = new ItemStack(Material.EMERALD, amount);
		ItemMeta meta = crystal.getItemMeta();
		meta.setDisplayName("§a§lCrystal");
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		meta.addEnchant(Enchantment.DURABILITY, 3, true);

		crystal.setItemMeta(meta);
		p.getInventory().addItem(crystal);
		
		if(!german)
			p.sendMessage(Main.prefix + "You gained §a§lCrystals §r§e!");
		else
			p.sendMessage(Main.prefix + "Du hast §a§lCrystals§r§e erhalten!");
	}
	
	/**
	 * Stores the flag in the config and saves it, then updates the static field so messages switch
	 * language at once.
	 */
	public void setGerman(boolean ger)
	{
		this.getConfig().set("Settings.Language.German", ger);
		this.saveConfig();
		german = ger;
	}
	
}

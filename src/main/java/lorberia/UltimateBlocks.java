/*
 * Serves as the Bukkit plugin entry point. On enable it stores itself in a static field, prints a
 * console banner, writes the default config.yml if it is missing, checks for an update, and then
 * registers the Interactors event listener. On disable it only prints a closing banner.
 */
package lorberia;

import interactions.Interactors;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class UltimateBlocks extends JavaPlugin {
	
	PluginDescriptionFile pdf = this.getDescription();
	/**
	 * Built once from the plugin description when the object is created. Name is the coloured
	 * bracketed tag placed before console messages.
	 */
	public String Name = ChatColor.AQUA + "[" + ChatColor.LIGHT_PURPLE + pdf.getName() + ChatColor.AQUA + "]";
	public String Version = ChatColor.LIGHT_PURPLE + pdf.getVersion();
	public String ConfigPath;
	
	public static UltimateBlocks instance;
	
	public void onEnable() {
		instance = this;
		CheckUpdates updater = new CheckUpdates(instance, 66501);
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "-------------------");
		Bukkit.getConsoleSender().sendMessage(Name);
		Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "Loading plugin and Data");
		Bukkit.getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "Version" + ChatColor.GOLD + "(" + Version + ")");
		Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "-------------------");
		
		// Finds the file.
		RegisterConfig();
		
		// Any exception from the update check is caught and ignored. A failed lookup prints
		// nothing, and enabling still goes on to register the listener.
		try {
            if (updater.checkForUpdates()) {
            	Bukkit.getConsoleSender().sendMessage(Name + ChatColor.YELLOW + "An Update Was Found, " + "Version " + updater.getLatestVersion() + " Donwload " + updater.getResourceURL());
            	} else {
            		Bukkit.getConsoleSender().sendMessage(Name + ChatColor.GOLD + "No Updates Avaliables");
            	}
            	} catch (Exception e) {
            		
            	}
		// At The End Loads new blocks.
		RegisterBlocks();
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_BLUE + "-------------------");
		Bukkit.getConsoleSender().sendMessage(Name);
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "Plugin Has Been Disable");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_BLUE + "-------------------");
	}
	
	public void RegisterConfig(){
		File config = new File(this.getDataFolder(), "config.yml");
		ConfigPath = config.getPath();
		// The bundled default is copied only when no file exists, so an edited config is kept.
		// mkdirs creates the data folder first.
		if (!config.exists()) {
			config.getParentFile().mkdirs();
			saveResource("config.yml", false);
		}
	}
	
	public void RegisterBlocks(){
		this.getServer().getPluginManager().registerEvents(new Interactors(this), this);
	}
	
	/**
	 * Setting the instance here too lets getInstance return this object before onEnable runs.
	 */
	public UltimateBlocks() {
		instance = this;
	}
	
	public static UltimateBlocks getInstance(){
		return instance;
	}
	
}

// Stand-in for the Bukkit API's JavaPlugin: reads plugin.yml, and keeps the plug-in's folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description;
	private FileConfiguration config;

	public JavaPlugin() {
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final Server getServer() {
		return Bukkit.getServer();
	}

	public final File getDataFolder() {
		return new File(new File(getServer().getWorldContainer(), "plugins"), description.getName());
	}

	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(getDataFolder(), resourcePath);
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
			}
			// An existing file is skipped silently here; Bukkit logs a warning.
			if (replace || !out.exists()) {
				out.getParentFile().mkdirs();
				Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			System.out.println("Could not save " + out + ": " + e);
		}
	}

	/**
	 * Unlike Bukkit's getConfig, this sets no defaults from the bundled config.yml.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				config.load(new File(getDataFolder(), "config.yml"));
			} catch (IOException e) {
				System.out.println("Cannot load config.yml: " + e);
			}
		}
		return config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}

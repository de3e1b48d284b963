package lorberia;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the SpigotMC update API for the latest version of a resource. The address asked, up to the resource id, is
 * read from the system property ultimateblocks.updateURL and defaults to the real API.
 */
public class CheckUpdates {

	private final JavaPlugin plugin;
	private final int resourceId;
	private String latestVersion;

	public CheckUpdates(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	/**
	 * True when the version that the server answers differs from plugin.yml's. A failed request throws.
	 */
	public boolean checkForUpdates() throws Exception {
		URL url = new URL(System.getProperty("ultimateblocks.updateURL", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
			latestVersion = reader.readLine();
		}
		return !plugin.getDescription().getVersion().equals(latestVersion);
	}

	public String getLatestVersion() {
		return latestVersion;
	}

	public String getResourceURL() {
		return "https://www.spigotmc.org/resources/" + resourceId;
	}
}

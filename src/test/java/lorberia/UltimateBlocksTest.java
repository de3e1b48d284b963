package lorberia;

import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.DragonFireball;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.StandinServer;
import standin.UpdateServer;

/** Each job of the plug-in, as the stand-in server loads and enables it and walks a player over its blocks. */
class UltimateBlocksTest {
	/**
	 * JUnit gives each test a fresh directory, which becomes the server's world container, so the
	 * plug-in's data folder is folder/plugins/UltimateBlocks.
	 */
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The real standard output is saved when the test instance is built, before enable swaps it,
	 * so restore can put it back.
	 */
	private final PrintStream console = System.out;
	private HttpServer updates;
	private StandinServer server;
	private World world;
	private Player player;

	/** Enables the plug-in with the update stand-in answering latestVersion, or with nothing listening for null. */
	private void enable(String latestVersion) throws Exception {
		updates = UpdateServer.start(0, latestVersion);
		System.setProperty("ultimateblocks.updateURL",
				"http://127.0.0.1:" + updates.getAddress().getPort() + "/legacy/update.php?resource=");
		if (latestVersion == null) {
			updates.stop(0);
		}
		// Output is redirected before the server is built, so the enable banners land in out;
		// autoflush keeps the buffer current after each println.
		System.setOut(new PrintStream(out, true));
		server = new StandinServer(folder);
		server.load();
		world = server.getWorlds().get(0);
		// The player stands in the middle of column (0, 0) at height 64, so below() starts as the
		// block at (0, 63, 0).
		player = world.spawn(new Location(world, 0.5, 64, 0.5), Player.class);
	}

	@AfterEach
	void restore() {
		// Because this runs even when a test fails, the following tests and JUnit itself print to
		// the real console.
		System.setOut(console);
		updates.stop(0);
	}

	/**
	 * This is the configuration held by the running plug-in, so tests check against the same
	 * values the plug-in acts on.
	 */
	private FileConfiguration config() {
		return UltimateBlocks.getInstance().getConfig();
	}

	private Block below() {
		// getLocation hands out a copy, so add moves only that copy and the player stays put.
		return player.getLocation().add(0, -1, 0).getBlock();
	}

	/** Walks the player over the section's block. */
	private void walkOver(String section) {
		// walkOver lays the material under the player and moves him +1 in x, firing the move
		// event. Material.valueOf throws for a name that is not a constant, and it throws a
		// NullPointerException when the section has no Block key.
		server.walkOver(player, Material.valueOf(config().getString("SpecialBlocks." + section + ".Block")));
	}

	/**
	 * isInstance also matches subtypes. A DragonFireball counts as a Fireball, so the FireRain
	 * counts hold only because FireRain is checked before MagicRain spawns any.
	 */
	private List<Entity> spawned(Class<?> type) {
		List<Entity> found = new ArrayList<Entity>();
		for (Entity entity : world.getEntities()) {
			if (type.isInstance(entity)) {
				found.add(entity);
			}
		}
		return found;
	}

	@Test
	void enableWritesTheBundledConfigAndFindsNoUpdateForItsOwnVersion() throws Exception {
		enable("1.0");
		// The comparison is byte for byte, so the bundled file must be copied unchanged and not
		// rewritten.
		assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
				Files.readAllBytes(new File(folder, "plugins/UltimateBlocks/config.yml").toPath()));
		String printed = out.toString();
		// Each stub ChatColor prints as the section sign plus its code, so this looks for
		// "§dUltimateBlocks§b]".
		assertTrue(printed.contains(ChatColor.LIGHT_PURPLE + "UltimateBlocks" + ChatColor.AQUA + "]"));
		assertTrue(printed.contains("(" + ChatColor.LIGHT_PURPLE + "1.0)"));
		// The misspellings are the plug-in's exact output and must match literally.
		assertTrue(printed.contains("No Updates Avaliables"));
		assertFalse(printed.contains("An Update Was Found"));
	}

	@Test
	void enableReportsANewerVersion() throws Exception {
		enable("2.0");
		// The link is getResourceURL's base followed by the resource id the plug-in gives
		// CheckUpdates.
		assertTrue(out.toString().contains("An Update Was Found, Version 2.0 Donwload https://www.spigotmc.org/resources/66501"));
	}

	@Test
	void aFailedUpdateCheckIsSilentAndBlocksStillWork() throws Exception {
		enable(null);
		walkOver("Speed");
		// checkForUpdates throws here, yet nothing mentioning an update may print, and the block
		// listener must still be registered.
		assertFalse(out.toString().contains("Update"));
		assertNotNull(player.getPotionEffect(SPEED));
	}

	@Test
	void anExistingConfigIsKeptAndUsedAndADisabledSectionDoesNothing() throws Exception {
		File file = new File(folder, "plugins/UltimateBlocks/config.yml");
		file.getParentFile().mkdirs();
		// Speed and Venom share SAND. Walking over Venom therefore also lays Speed's block, and a
		// missing SPEED effect proves that Enabled: false is honoured.
		String text = "SpecialBlocks:\n  Speed:\n    Enabled: false\n    Block: SAND\n"
				+ "  Venom:\n    Enabled: true\n    Block: SAND\n    Time: 40\n    Amplifier: 2\n";
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		enable("1.0");
		walkOver("Venom");
		// Enabling must leave an existing config.yml exactly as written.
		assertEquals(text, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		assertNull(player.getPotionEffect(SPEED));
		assertEquals(40, player.getPotionEffect(POISON).getDuration());
		assertEquals(2, player.getPotionEffect(POISON).getAmplifier());
	}

	@Test
	void potionBlocksGiveTheirEffectWithTheirTimeAndAmplifier() throws Exception {
		enable("1.0");
		// Each pair is a section name and the effect type it should give, read two at a time.
		// Strong and DamageResistance both expect DAMAGE_RESISTANCE; the later walk replaces the
		// earlier effect, so each check reads the effect just given.
		Object[] sections = { "Speed", SPEED, "Strong", DAMAGE_RESISTANCE, "Venom", POISON, "Levitation", LEVITATION,
				"Health", HEAL, "HealthBoost", HEALTH_BOOST, "Wither", WITHER, "Weakness", WEAKNESS, "Invisibility",
				INVISIBILITY, "Confuse", CONFUSION, "Blind", BLINDNESS, "Hunger", HUNGER, "Luck", LUCK, "UnLuck", UNLUCK,
				"WaterBreath", WATER_BREATHING, "Harm", HARM, "Glow", GLOWING, "IncreaseDamage", INCREASE_DAMAGE,
				"DamageResistance", DAMAGE_RESISTANCE, "FireResistance", FIRE_RESISTANCE, "NightVision", NIGHT_VISION,
				"FastDigging", FAST_DIGGING, "Slow", SLOW, "SlowDigging", SLOW_DIGGING };
		for (int i = 0; i < sections.length; i += 2) {
			String section = "SpecialBlocks." + sections[i];
			walkOver((String) sections[i]);
			PotionEffect effect = player.getPotionEffect((PotionEffectType) sections[i + 1]);
			// A Time or Amplifier key missing from the config reads as 0 here. The section path
			// serves as the failure message.
			assertEquals(config().getInt(section + ".Time"), effect.getDuration(), section);
			assertEquals(config().getInt(section + ".Amplifier"), effect.getAmplifier(), section);
		}
	}

	@Test
	void trapKeepsThePlayerWhereHeWas() throws Exception {
		enable("1.0");
		// x is 0.5 before the walk. The assertion expects 0.5 afterwards, so the trap must stop
		// the walk's own move to 1.5 as well as the next one.
		double x = player.getLocation().getX();
		walkOver("Trap");
		server.move(player, player.getLocation().add(1, 0, 0));
		assertEquals(x, player.getLocation().getX());
	}

	@Test
	void clearRemovesEffectsWhateverTheirSource() throws Exception {
		enable("1.0");
		// REGENERATION is given directly and not by a block, so Clear must remove effects whatever
		// their source.
		player.addPotionEffect(new PotionEffect(REGENERATION, 100, 0));
		walkOver("Speed");
		walkOver("Clear");
		assertNull(player.getPotionEffect(REGENERATION));
		assertNull(player.getPotionEffect(SPEED));
	}

	@Test
	void explosiveExplodesAtThePlayerWithItsPower() throws Exception {
		enable("1.0");
		// The spot before the walk, "(0.5, 64.0, 0.5)", is where the explosion must be. Power is
		// cast to float because createExplosion takes a float.
		Location at = player.getLocation();
		walkOver("Explosive");
		assertTrue(out.toString().contains(
				"explosion of power " + (float) config().getDouble("SpecialBlocks.Explosive.Power") + " at " + at));
	}

	@Test
	void loverTurnsMonstersAndAnimalsWithinRangeOnThePlayer() throws Exception {
		enable("1.0");
		// From the player's spot before the move, x 0.5, the animal is 4.5 blocks off in x and the
		// far monster 5.5. The reach must fall between the two. Measured from x 1.5 after the
		// move, the far monster would be nearer than the animal.
		Monster near = world.spawn(new Location(world, 3, 64, 3), Monster.class);
		Animals animal = world.spawn(new Location(world, -4, 66, 0), Animals.class);
		Monster far = world.spawn(new Location(world, 6, 64, 0), Monster.class);
		walkOver("Lover");
		assertSame(player, near.getTarget());
		assertSame(player, animal.getTarget());
		assertNull(far.getTarget());
	}

	@Test
	void teleporterPutsThePlayerInALoadedWorldWithinItsBounds() throws Exception {
		enable("1.0");
		walkOver("Teleporter");
		Location at = player.getLocation();
		assertTrue(server.getWorlds().contains(at.getWorld()));
		assertTrue(at.getX() >= 0 && at.getX() < 100 && at.getY() >= 0 && at.getY() < 40 && at.getZ() >= 0
				&& at.getZ() < 30, at.toString());
	}

	@Test
	void rainsFallAroundThePlayerEvery2TicksUntilHeDiesOrLeaves() throws Exception {
		enable("1.0");
		Object[] rains = { "ExpRain", ExperienceOrb.class, "ArrowRain", Arrow.class, "FireRain", Fireball.class,
				"MagicRain", DragonFireball.class };
		for (int i = 0; i < rains.length; i += 2) {
			// A fresh player at x 0, 20, 40 and 60 for each rain keeps one rain's drops away from
			// another player's checks.
			player = world.spawn(new Location(world, 10 * i, 64, 0), Player.class);
			walkOver((String) rains[i]);
			server.tick(10);
			Location at = player.getLocation();
			for (Entity drop : spawned((Class<?>) rains[i + 1])) {
				Location from = drop.getLocation();
				assertTrue(Math.abs(from.getX() - at.getX()) < 3 && Math.abs(from.getZ() - at.getZ()) < 3
						&& from.getY() - at.getY() >= 1 && from.getY() - at.getY() < 20, rains[i] + " at " + from);
			}
			assertEquals(5, spawned((Class<?>) rains[i + 1]).size(), (String) rains[i]);
			player.setHealth(0);
			server.tick(10);
			assertEquals(6, spawned((Class<?>) rains[i + 1]).size(), (String) rains[i]);
			player = world.spawn(new Location(world, 10 * i + 5, 64, 0), Player.class);
			walkOver((String) rains[i]);
			// quit only marks the player offline; he stays in the world. The rain must again stop
			// after one more drop (6 to 7).
			server.quit(player);
			server.tick(10);
			assertEquals(7, spawned((Class<?>) rains[i + 1]).size(), (String) rains[i]);
		}
	}

	@Test
	void strikerStrikesLightningAtThePlayer() throws Exception {
		enable("1.0");
		Location at = player.getLocation();
		walkOver("Striker");
		// Locations are compared as text because the stub Location has no equals.
		assertEquals(at.toString(), spawned(LightningStrike.class).get(0).getLocation().toString());
	}

	@Test
	void eraserTurnsTheBlockUnderThePlayerToAirAndFollowsHimUntilHeLeaves() throws Exception {
		enable("1.0");
		// The glass goes at (1, 63, 0), which is under the player once walkOver moves him to x
		// 1.5.
		player.getLocation().add(1, -1, 0).getBlock().setType(Material.GLASS);
		walkOver("Eraser");
		server.tick(1);
		assertEquals(Material.AIR, below().getType());
		player.getLocation().add(1, -1, 0).getBlock().setType(Material.GLASS);
		server.move(player, player.getLocation().add(1, 0, 0));
		server.tick(2);
		assertEquals(Material.AIR, below().getType());
		// After the quit, two ticks let the task notice. Glass laid afterwards must then survive,
		// proving the task stopped.
		server.quit(player);
		server.tick(2);
		below().setType(Material.GLASS);
		server.tick(2);
		assertEquals(Material.GLASS, below().getType());
	}

	@Test
	void hellFireKeepsThePlayerBurningUntilHeLeaves() throws Exception {
		enable("1.0");
		walkOver("HellFire");
		server.tick(1);
		// The stub never counts fire ticks down, so 900 can only come from the plug-in setting it.
		// Resetting to 0 and seeing 900 again after 2 ticks shows it is reapplied at least that
		// often.
		assertEquals(900, player.getFireTicks());
		player.setFireTicks(0);
		server.tick(2);
		assertEquals(900, player.getFireTicks());
		server.quit(player);
		server.tick(2);
		player.setFireTicks(0);
		server.tick(2);
		assertEquals(0, player.getFireTicks());
	}

	@Test
	void disablePrintsItsBanner() throws Exception {
		enable("1.0");
		// stop calls the plug-in's onDisable.
		server.stop();
		assertTrue(out.toString().contains(ChatColor.DARK_AQUA + "Plugin Has Been Disable"));
	}
}

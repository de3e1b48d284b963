/*
 * Watches player movement and reacts to the block just below the spot each move starts from. Every
 * move event reads the plugin's shared configuration and runs one independent check per
 * SpecialBlocks entry, so two entries set to the same material both fire on the same move. A
 * matching entry either acts at once (potion effects, cancelling the move, clearing effects, an
 * explosion, mob targeting, a random teleport, lightning) or starts a repeating task on the plugin
 * instance. Each repeating task runs every 2 ticks until the player is dead or offline.
 */
package interactions;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.DragonFireball;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import lorberia.UltimateBlocks;

/**
 * Keeps no fields; every event fetches the configuration again through
 * UltimateBlocks.getInstance(), so the current in-memory config is used on each move.
 */
public class Interactors implements Listener {
	

	public Interactors(UltimateBlocks ultimate) {
	
	}

	
	/**
	 * Bukkit raises PlayerMoveEvent for small position changes and for looking around, so effects
	 * are reapplied many times a second while a player stays on a matching block.
	 */
	@EventHandler
	public void OnMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// The block comes from getFrom(), not getTo(), so a step off a speed block onto stone
		// still counts as standing on the speed block for that event.
		Block down = e.getFrom().getBlock().getRelative(BlockFace.DOWN);
		// Each check short-circuits on Enabled, so Material.valueOf runs only for enabled entries.
		// An enabled entry whose Block string is missing or is not an exact Material constant name
		// throws out of the handler, and no later check in this call runs.
		FileConfiguration config = UltimateBlocks.getInstance().getConfig();

		/*
		 * SpecialBlocks
		 */

		if (config.getBoolean("SpecialBlocks.Speed.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Speed.Block"))) {
			// Time is in ticks and the amplifier is zero-based: Time 200 with Amplifier 1 gives
			// Speed II for 10 seconds.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, config.getInt("SpecialBlocks.Speed.Time"),
					config.getInt("SpecialBlocks.Speed.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.Strong.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Strong.Block"))) {
			// Strong and DamageResistance below both grant DAMAGE_RESISTANCE, so the same effect
			// can be tied to two different blocks with separate time and amplifier values.
			p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
					config.getInt("SpecialBlocks.Strong.Time"), config.getInt("SpecialBlocks.Strong.Amplifier")));
		}

		if (config.getBoolean("SpecialBlocks.Venom.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Venom.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, config.getInt("SpecialBlocks.Venom.Time"),
					config.getInt("SpecialBlocks.Venom.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.Levitation.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Levitation.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION,
					config.getInt("SpecialBlocks.Levitation.Time"), config.getInt("SpecialBlocks.Levitation.Amplifier")));
		}

		if (config.getBoolean("SpecialBlocks.Health.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Health.Block"))) {
			// HEAL is an instant effect, so Time has no lasting effect and only the amplifier
			// changes how much health is restored; HARM further down works the same way for
			// damage.
			p.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, config.getInt("SpecialBlocks.Health.Time"),
					config.getInt("SpecialBlocks.Health.Amplifier")));
		}

		if (config.getBoolean("SpecialBlocks.HealthBoost.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.HealthBoost.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,
					config.getInt("SpecialBlocks.HealthBoost.Time"), config.getInt("SpecialBlocks.HealthBoost.Amplifier")));
		}

		if (config.getBoolean("SpecialBlocks.Wither.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Wither.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, config.getInt("SpecialBlocks.Wither.Time"),
					config.getInt("SpecialBlocks.Wither.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.Weakness.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Weakness.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, config.getInt("SpecialBlocks.Weakness.Time"),
					config.getInt("SpecialBlocks.Weakness.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.Invisibility.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Invisibility.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,
					config.getInt("SpecialBlocks.Invisibility.Time"), config.getInt("SpecialBlocks.Invisibility.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.Confuse.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Confuse.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, config.getInt("SpecialBlocks.Confuse.Time"),
					config.getInt("SpecialBlocks.Confuse.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.Blind.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Blind.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, config.getInt("SpecialBlocks.Blind.Time"),
					config.getInt("SpecialBlocks.Blind.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.Hunger.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Hunger.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, config.getInt("SpecialBlocks.Hunger.Time"),
					config.getInt("SpecialBlocks.Hunger.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.Luck.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Luck.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.LUCK, config.getInt("SpecialBlocks.Luck.Time"),
					config.getInt("SpecialBlocks.Luck.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.UnLuck.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.UnLuck.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, config.getInt("SpecialBlocks.UnLuck.Time"),
					config.getInt("SpecialBlocks.UnLuck.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.WaterBreath.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.WaterBreath.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,
					config.getInt("SpecialBlocks.WaterBreath.Time"), config.getInt("SpecialBlocks.WaterBreath.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.Harm.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Harm.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.HARM, config.getInt("SpecialBlocks.Harm.Time"),
					config.getInt("SpecialBlocks.Harm.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.Glow.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Glow.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, config.getInt("SpecialBlocks.Glow.Time"),
					config.getInt("SpecialBlocks.Glow.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.IncreaseDamage.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.IncreaseDamage.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,
					config.getInt("SpecialBlocks.IncreaseDamage.Time"), config.getInt("SpecialBlocks.IncreaseDamage.Amplifier")));
		}

		if (config.getBoolean("SpecialBlocks.DamageResistance.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.DamageResistance.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,
					config.getInt("SpecialBlocks.DamageResistance.Time"),
					config.getInt("SpecialBlocks.DamageResistance.Amplifier")));
		}

		if (config.getBoolean("SpecialBlocks.FireResistance.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.FireResistance.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE,
					config.getInt("SpecialBlocks.FireResistance.Time"),
					config.getInt("SpecialBlocks.FireResistance.Amplifier")));
		}

		if (config.getBoolean("SpecialBlocks.NightVision.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.NightVision.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,
					config.getInt("SpecialBlocks.NightVision.Time"), config.getInt("SpecialBlocks.NightVision.Amplifier")));
		}

		if (config.getBoolean("SpecialBlocks.FastDigging.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.FastDigging.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,
					config.getInt("SpecialBlocks.FastDigging.Time"), config.getInt("SpecialBlocks.FastDigging.Amplifier")));
		}

		if (config.getBoolean("SpecialBlocks.Slow.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Slow.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, config.getInt("SpecialBlocks.Slow.Time"),
					config.getInt("SpecialBlocks.Slow.Amplifier")));
		}
		if (config.getBoolean("SpecialBlocks.SlowDigging.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.SlowDigging.Block"))) {
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING,
					config.getInt("SpecialBlocks.SlowDigging.Time"), config.getInt("SpecialBlocks.SlowDigging.Amplifier")));
		}

		/*
		 * Chances for trouble/crying
		 */

		if (config.getBoolean("SpecialBlocks.Trap.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Trap.Block"))) {
			// Cancelling sends the player back to the from location, and down is taken from that
			// location. Every later move from there is therefore checked against the trap block
			// again and cancelled again. The remaining checks in this call still run.
			e.setCancelled(true);
		}
		if (config.getBoolean("SpecialBlocks.Clear.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Clear.Block"))) {
			// Clear is checked after all the potion entries, so if it shares a block with one of
			// them, the effect granted a moment earlier in this same call is removed again.
			// Removing a type the player does not have does nothing.
			p.removePotionEffect(PotionEffectType.ABSORPTION);
			p.removePotionEffect(PotionEffectType.BLINDNESS);
			p.removePotionEffect(PotionEffectType.CONFUSION);
			p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			p.removePotionEffect(PotionEffectType.FAST_DIGGING);
			p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
			p.removePotionEffect(PotionEffectType.GLOWING);
			p.removePotionEffect(PotionEffectType.HARM);
			p.removePotionEffect(PotionEffectType.SPEED);
			p.removePotionEffect(PotionEffectType.HEAL);
			p.removePotionEffect(PotionEffectType.HEALTH_BOOST);
			p.removePotionEffect(PotionEffectType.HUNGER);
			p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
			p.removePotionEffect(PotionEffectType.INVISIBILITY);
			p.removePotionEffect(PotionEffectType.JUMP);
			p.removePotionEffect(PotionEffectType.LEVITATION);
			p.removePotionEffect(PotionEffectType.LUCK);
			p.removePotionEffect(PotionEffectType.NIGHT_VISION);
			p.removePotionEffect(PotionEffectType.POISON);
			p.removePotionEffect(PotionEffectType.FAST_DIGGING);
			p.removePotionEffect(PotionEffectType.REGENERATION);
			p.removePotionEffect(PotionEffectType.SATURATION);
			p.removePotionEffect(PotionEffectType.SLOW);
			p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
			p.removePotionEffect(PotionEffectType.UNLUCK);
			p.removePotionEffect(PotionEffectType.WATER_BREATHING);
			p.removePotionEffect(PotionEffectType.WEAKNESS);
			p.removePotionEffect(PotionEffectType.WITHER);
		}

		if (config.getBoolean("SpecialBlocks.Explosive.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Explosive.Block"))) {

			// The configured double is narrowed to the float power that createExplosion expects. A
			// missing Power key reads as 0.0, which gives a zero-power explosion. Since this runs
			// on every move event, a player on the block is caught in repeated explosions.
			p.getWorld().createExplosion(p.getLocation(),
					(float) config.getDouble("SpecialBlocks.Explosive.Power"));
		}
		if (config.getBoolean("SpecialBlocks.Lover.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Lover.Block"))) {
			// The three range arguments are half-extents, so Range 10 searches a 20 by 20 by 20
			// box centred on the player. The player is also returned but matches neither
			// instanceof test.
			float range = (float) config.getDouble("SpecialBlocks.Lover.Range");
			Collection<Entity> ent = p.getWorld().getNearbyEntities(p.getLocation(), range, range, range);
			if (ent != null) {
				for (Entity entity : ent) {
					// The two tests are separate ifs rather than else-if, but no entity is both a
					// Monster and an Animals, so each entity is retargeted at most once.
					if (entity instanceof Monster)
						((Monster) entity).setTarget(p);
					if (entity instanceof Animals)
						((Animals) entity).setTarget(p);
				}
			}
		}

		if (config.getBoolean("SpecialBlocks.Teleporter.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Teleporter.Block"))) {
			// The coordinates are absolute world positions, not offsets from the player: x in
			// [0,100), y in [0,40), z in [0,30). The world is picked uniformly by index in [0,
			// worlds.size()). For example, three loaded worlds and a draw of 2 send the player to
			// the third world returned by the server.
			double x = ThreadLocalRandom.current().nextDouble(0, 100);
			double y = ThreadLocalRandom.current().nextDouble(0, 40);
			double z = ThreadLocalRandom.current().nextDouble(0, 30);
			List<World> worlds = Bukkit.getServer().getWorlds();
			p.teleport(new Location(worlds.get(ThreadLocalRandom.current().nextInt(0, worlds.size())), x, y, z));
		}

		if (config.getBoolean("SpecialBlocks.ExpRain.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.ExpRain.Block"))) {
			// Every move event on this block schedules another timer that starts at once and
			// repeats every 2 ticks, ten times a second. It stops when the player dies or
			// leaves, so extra moves on the block stack concurrent rains until then.
			new BukkitRunnable() {
				@Override
				public void run() {

					// Orbs appear within 3 blocks horizontally and 1 to 2 blocks above the player.
					// At 10 experience per orb and one orb every 2 ticks, each running task gives
					// about 100 experience per second.
					ExperienceOrb orb = p.getWorld().spawn(p.getLocation().add(ThreadLocalRandom.current().nextDouble(-3, 3),
							ThreadLocalRandom.current().nextDouble(1, 2), ThreadLocalRandom.current().nextDouble(-3, 3)),
							ExperienceOrb.class);
					orb.setExperience(10);
					orb.setGravity(true);
					// cancel() only stops future runs. The run that finds the player dead or
					// offline has already spawned its orb.
					if (p.isDead() || !p.isOnline()) {
						cancel();
					}

				}
			}.runTaskTimer(UltimateBlocks.getInstance(), 0, 2);
		}

		if (config.getBoolean("SpecialBlocks.ArrowRain.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.ArrowRain.Block"))) {
			// As with ExpRain, each move event on this block starts another independent timer, so
			// the arrow rate grows with the number of qualifying moves.
			new BukkitRunnable() {
				@Override
				public void run() {

					// Arrows spawn 10 to 20 blocks above the player and fall under normal gravity,
					// with no velocity set.
					Arrow arrow = p.getWorld().spawn(
							p.getLocation().add(ThreadLocalRandom.current().nextDouble(-3, 3), ThreadLocalRandom.current().nextDouble(10, 20),
									ThreadLocalRandom.current().nextDouble(-3, 3)),
							Arrow.class);
					// The particle position uses its own random draws, so the cloud does not mark
					// where the arrow spawned. Player.spawnParticle shows it only to this player.
					p.spawnParticle(Particle.CLOUD,
							p.getLocation().add(ThreadLocalRandom.current().nextDouble(-3, 3),
									ThreadLocalRandom.current().nextDouble(10, 20), ThreadLocalRandom.current().nextDouble(-3, 3)),
							3, 0, 0, 0);

					// DISALLOWED stops rained arrows from being collected, so players cannot farm
					// them by standing on the block.
					arrow.setPickupStatus(Arrow.PickupStatus.DISALLOWED);
					if (p.isDead() || !p.isOnline()) {
						cancel();
					}
				}
			}.runTaskTimer(UltimateBlocks.getInstance(), 0, 2);
		}

		if (config.getBoolean("SpecialBlocks.FireRain.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.FireRain.Block"))) {
			new BukkitRunnable() {
				@Override
				public void run() {

					Fireball ball = p.getWorld().spawn(
							p.getLocation().add(ThreadLocalRandom.current().nextDouble(-3, 3),
									ThreadLocalRandom.current().nextDouble(10, 20), ThreadLocalRandom.current().nextDouble(-3, 3)),
							Fireball.class);
					// Only this player sees the particle, and its random position is unrelated to
					// where the fireball spawned.
					p.spawnParticle(Particle.SPELL_MOB,
							p.getLocation().add(ThreadLocalRandom.current().nextDouble(-3, 3),
									ThreadLocalRandom.current().nextDouble(10, 20), ThreadLocalRandom.current().nextDouble(-3, 3)),
							10, 0, 0, 0);
					// Pointing the fireball straight down at (0, -1, 0) makes it travel toward the
					// ground around the player instead of moving in some other direction.
					ball.setDirection(new Vector(0, -1, 0));
					if (p.isDead() || !p.isOnline()) {
						cancel();
					}
				}
			}.runTaskTimer(UltimateBlocks.getInstance(), 0, 2);
		}

		if (config.getBoolean("SpecialBlocks.Striker.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Striker.Block"))) {
			// Lightning is struck at the player's exact position on every qualifying move event,
			// so it strikes repeatedly while they move on the block.
			p.getWorld().strikeLightning(p.getLocation());
		}

		if (config.getBoolean("SpecialBlocks.MagicRain.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.MagicRain.Block"))) {
			new BukkitRunnable() {
				@Override
				public void run() {

					// Same pattern as FireRain, with a dragon fireball instead of a regular one
					// and portal particles that only this player sees.
					DragonFireball ball = p.getWorld().spawn(
							p.getLocation().add(ThreadLocalRandom.current().nextDouble(-3, 3),
									ThreadLocalRandom.current().nextDouble(10, 20), ThreadLocalRandom.current().nextDouble(-3, 3)),
							DragonFireball.class);
					p.spawnParticle(Particle.PORTAL,
							p.getLocation().add(ThreadLocalRandom.current().nextDouble(-3, 3),
									ThreadLocalRandom.current().nextDouble(10, 20), ThreadLocalRandom.current().nextDouble(-3, 3)),
							3, 0, 0, 0);
					// The downward direction makes the dragon fireball fall onto the area around
					// the player.
					ball.setDirection(new Vector(0, -1, 0));
					if (p.isDead() || !p.isOnline()) {
						cancel();
					}

				}
			}.runTaskTimer(UltimateBlocks.getInstance(), 0, 2);
		}

		if (config.getBoolean("SpecialBlocks.Eraser.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.Eraser.Block"))) {
			new BukkitRunnable() {
				@Override
				public void run() {
					
					// This reads the player's current position on each run, not the down block
					// captured when the task was scheduled. The air therefore follows the player
					// every 2 ticks until death or logout.
					Block ground = p.getLocation().getBlock().getRelative(BlockFace.DOWN);
					if(ground != null) {
						// setType replaces the block directly instead of breaking it, so nothing
						// is dropped and the world change stays. A player standing still loses the
						// block under them and falls, and each later run clears the next block
						// below their new position.
						ground.setType(Material.AIR);
					}
					
					// The check runs after the erase, so the run that detects death or logout
					// still clears one more block.
					if (p.isDead() || !p.isOnline()) {
						cancel();
					}

				}
			}.runTaskTimer(UltimateBlocks.getInstance(), 0, 2);
		}

		if (config.getBoolean("SpecialBlocks.HellFire.Enabled")
				&& down.getType() == Material.valueOf(config.getString("SpecialBlocks.HellFire.Block"))) {
			new BukkitRunnable() {
				@Override
				public void run() {

					// 900 ticks is 45 seconds of burning. Because it is reset every 2 ticks, the
					// fire never burns out while the task runs. After the task is cancelled, the
					// last value set can still burn for up to 45 seconds.
					p.setFireTicks(900);
					// The lava particle is sent only to this player, half a block above their
					// feet, once per run.
					p.spawnParticle(Particle.LAVA, p.getLocation().add(0, 0.5, 0), 1, 0, 0, 0);
					if (p.isDead() || !p.isOnline()) {
						cancel();
					}

				}
			}.runTaskTimer(UltimateBlocks.getInstance(), 0, 2);
		}

	}
}

// Stand-in for the Bukkit API's PotionEffectType: the types that the plug-in gives or clears.
package org.bukkit.potion;

/**
 * Unlike Bukkit's class, this has no getName, getByName or values.
 */
public class PotionEffectType {
	public static final PotionEffectType ABSORPTION = new PotionEffectType("ABSORPTION"),
			BLINDNESS = new PotionEffectType("BLINDNESS"), CONFUSION = new PotionEffectType("CONFUSION"),
			DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE"),
			FAST_DIGGING = new PotionEffectType("FAST_DIGGING"), FIRE_RESISTANCE = new PotionEffectType("FIRE_RESISTANCE"),
			GLOWING = new PotionEffectType("GLOWING"), HARM = new PotionEffectType("HARM"),
			HEAL = new PotionEffectType("HEAL"), HEALTH_BOOST = new PotionEffectType("HEALTH_BOOST"),
			HUNGER = new PotionEffectType("HUNGER"), INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE"),
			INVISIBILITY = new PotionEffectType("INVISIBILITY"), JUMP = new PotionEffectType("JUMP"),
			LEVITATION = new PotionEffectType("LEVITATION"), LUCK = new PotionEffectType("LUCK"),
			NIGHT_VISION = new PotionEffectType("NIGHT_VISION"), POISON = new PotionEffectType("POISON"),
			REGENERATION = new PotionEffectType("REGENERATION"), SATURATION = new PotionEffectType("SATURATION"),
			SLOW = new PotionEffectType("SLOW"), SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING"),
			SPEED = new PotionEffectType("SPEED"), UNLUCK = new PotionEffectType("UNLUCK"),
			WATER_BREATHING = new PotionEffectType("WATER_BREATHING"), WEAKNESS = new PotionEffectType("WEAKNESS"),
			WITHER = new PotionEffectType("WITHER");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	/**
	 * Returns the bare name; Bukkit wraps the id and name in "PotionEffectType[...]".
	 */
	@Override
	public String toString() {
		return name;
	}
}

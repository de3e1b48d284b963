// Stand-in for the Bukkit API's LivingEntity.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
	boolean addPotionEffect(PotionEffect effect);

	PotionEffect getPotionEffect(PotionEffectType type);

	void removePotionEffect(PotionEffectType type);

	/**
	 * Bukkit declares setHealth on Damageable, which LivingEntity extends.
	 */
	void setHealth(double health);
}

// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Particle;

public interface Player extends LivingEntity {
	boolean isOnline();

	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ);
}

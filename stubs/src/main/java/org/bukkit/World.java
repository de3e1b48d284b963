// Stand-in for the Bukkit API's World.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LightningStrike;

/**
 * Declares only six of Bukkit's World methods.
 */
public interface World {
	Block getBlockAt(int x, int y, int z);

	List<Entity> getEntities();

	Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);

	<T extends Entity> T spawn(Location location, Class<T> clazz);

	boolean createExplosion(Location loc, float power);

	LightningStrike strikeLightning(Location loc);
}

// Stand-in for the Bukkit API's Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Declares only a few of Bukkit's Entity methods.
 */
public interface Entity {
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	int getFireTicks();

	void setFireTicks(int ticks);

	boolean isDead();

	void setGravity(boolean gravity);
}

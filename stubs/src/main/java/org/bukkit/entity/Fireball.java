// Stand-in for the Bukkit API's Fireball.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public interface Fireball extends Entity {
	void setDirection(Vector direction);
}

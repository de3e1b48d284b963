// Stand-in for the Bukkit API's DragonFireball.
package org.bukkit.entity;

public interface DragonFireball extends Fireball {
}

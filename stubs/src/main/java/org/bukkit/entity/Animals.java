// Stand-in for the Bukkit API's Animals.
package org.bukkit.entity;

public interface Animals extends Mob {
}

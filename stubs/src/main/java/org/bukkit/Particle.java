// Stand-in for the Bukkit API's Particle: the kinds that the plug-in shows.
package org.bukkit;

public enum Particle {
	CLOUD, LAVA, PORTAL, SPELL_MOB
}

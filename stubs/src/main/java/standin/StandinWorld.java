/*
 * Keeps a world in memory, with block types in a map keyed by coordinates and entities in a list,
 * and prints a line for each change.
 */
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LightningStrike;

/**
 * Stand-in for a Minecraft world: block types by whole coordinates, AIR where none was laid, and the entities
 * spawned in it. Each change prints one line.
 */
public class StandinWorld implements World {
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public Block getBlockAt(int x, int y, int z) {
		return new StandinBlock(x, y, z);
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		List<Entity> nearby = new ArrayList<Entity>();
		for (Entity entity : entities) {
			Location at = entity.getLocation();
			if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
					&& Math.abs(at.getZ() - location.getZ()) <= z) {
				nearby.add(entity);
			}
		}
		return nearby;
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		T entity = StandinEntity.create(clazz, location.clone());
		entities.add(entity);
		System.out.println("spawned " + entity + " at " + location);
		return entity;
	}

	public boolean createExplosion(Location loc, float power) {
		// Only prints and reports success; unlike Bukkit, no blocks are broken and no entities are
		// harmed.
		System.out.println("explosion of power " + power + " at " + loc);
		return true;
	}

	public LightningStrike strikeLightning(Location loc) {
		return spawn(loc, LightningStrike.class);
	}

	private class StandinBlock implements Block {
		private final int x, y, z;

		StandinBlock(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public Material getType() {
			Material type = blocks.get(toString());
			return type == null ? Material.AIR : type;
		}

		public void setType(Material type) {
			blocks.put(toString(), type);
			System.out.println("block at " + this + " set to " + type);
		}

		public Block getRelative(BlockFace face) {
			return getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
		}

		@Override
		public String toString() {
			return x + "," + y + "," + z;
		}
	}
}

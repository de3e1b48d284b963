/*
 * Nothing changes by itself over time: fire ticks never count down, entities never fall, and
 * gravity and targets are only stored. setHealth also accepts any value, where Bukkit throws for
 * values below zero or above the maximum health.
 */
package standin;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.potion.PotionEffect;

/**
 * Stand-in for every entity of a Minecraft world: a proxy over the Bukkit entity interface asked for, so that
 * instanceof tells one kind from another. It keeps its location, its potion effects by type and whatever is set on
 * it, prints each change, and is dead once its health is set to 0.
 */
public class StandinEntity implements InvocationHandler {
	private static int count;
	private final String name;
	Location location;
	boolean online = true;
	private final Map<Object, PotionEffect> effects = new HashMap<Object, PotionEffect>();
	private final Map<String, Object> values = new HashMap<String, Object>();

	private StandinEntity(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	static <T extends Entity> T create(Class<T> type, Location location) {
		StandinEntity entity = new StandinEntity(type.getSimpleName() + "#" + ++count, location);
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, entity));
	}

	static StandinEntity of(Entity entity) {
		return (StandinEntity) Proxy.getInvocationHandler(entity);
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		String change;
		switch (method.getName()) {
		case "getLocation":
			return location.clone();
		case "getWorld":
			return location.getWorld();
		case "getPotionEffect":
			return effects.get(args[0]);
		case "isDead":
			Object health = values.get("Health");
			return health != null && (Double) health <= 0;
		case "isOnline":
			return online;
		case "equals":
			return proxy == args[0];
		case "hashCode":
			return System.identityHashCode(proxy);
		case "toString":
			return name;
		case "teleport":
			location = ((Location) args[0]).clone();
			change = "teleported to " + location;
			break;
		case "addPotionEffect":
			PotionEffect effect = (PotionEffect) args[0];
			effects.put(effect.getType(), effect);
			change = "gets " + effect;
			break;
		case "removePotionEffect":
			if (effects.remove(args[0]) == null) {
				return null;
			}
			change = "loses " + args[0];
			break;
		case "spawnParticle":
			change = "sees " + args[2] + " " + args[0] + " at " + args[1] + " spread " + args[3] + "," + args[4] + "," + args[5];
			break;
		default:
			String key = method.getName().replaceFirst("^(get|set|is)", "");
			if (method.getName().startsWith("set")) {
				values.put(key, args[0]);
				change = key + " set to " + args[0];
				break;
			}
			Object value = values.get(key);
			Class<?> type = method.getReturnType();
			return value == null && type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : value;
		}
		System.out.println(name + " " + change);
		return method.getReturnType() == boolean.class ? true : null;
	}
}

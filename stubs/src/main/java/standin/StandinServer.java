package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Stand-in for a Minecraft server, which can't be had here. It loads the plug-in that plugin.yml names, prints its
 * console on standard output, hands events to its listeners and runs its timer tasks as ticks pass. Its main is the
 * program's start.
 */
public class StandinServer implements Server, ConsoleCommandSender, PluginManager, BukkitScheduler {
	private final File folder;
	private final List<World> worlds = new ArrayList<World>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private Plugin plugin;
	private long tick;
	private int lastTaskId;

	public StandinServer(File folder) {
		this.folder = folder;
		worlds.add(new StandinWorld());
		Bukkit.setServer(this);
	}

	/** Creates the class that plugin.yml names as main and enables it. */
	public Plugin load() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(
				getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (Plugin) Class.forName(description.getMain()).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Moves the player unless a listener cancels the move or teleports him. */
	public void move(Player player, Location to) {
		StandinEntity entity = StandinEntity.of(player);
		Location before = entity.location;
		PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
		callEvent(event);
		if (!event.isCancelled() && entity.location == before) {
			entity.location = to.clone();
			System.out.println(player + " moves to " + to);
		}
	}

	/** Lays the block under the player and moves him one block on. */
	public void walkOver(Player player, Material block) {
		player.getLocation().add(0, -1, 0).getBlock().setType(block);
		move(player, player.getLocation().add(1, 0, 0));
	}

	/** The player logs out. */
	public void quit(Player player) {
		StandinEntity.of(player).online = false;
		System.out.println(player + " left the game");
	}

	/** Runs each task whose time has come, tick by tick. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++, tick++) {
			for (Task task : new ArrayList<Task>(tasks.values())) {
				if (task.next <= tick && tasks.containsKey(task.id)) {
					task.next += task.period;
					task.runnable.run();
				}
			}
		}
	}

	public List<World> getWorlds() {
		return Collections.unmodifiableList(worlds);
	}

	public File getWorldContainer() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (Exception e) {
						System.out.println("Could not pass " + event.getClass().getSimpleName() + " to "
								+ listener.getClass().getName() + ": " + e.getCause());
					}
				}
			}
		}
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(++lastTaskId, runnable, tick + delay, period);
		tasks.put(task.id, task);
		return task;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	private static class Task implements BukkitTask {
		final int id;
		final Runnable runnable;
		long next;
		final long period;

		Task(int id, Runnable runnable, long next, long period) {
			this.id = id;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}

		public int getTaskId() {
			return id;
		}
	}

	/**
	 * Enables the plug-in in the working folder, stands a player with a monster and an animal beside him, then for
	 * each block name given lays that block under him, moves him one block on and runs 10 ticks. Then he leaves and
	 * 10 more ticks run.
	 */
	public static void main(String[] args) throws Exception {
		StandinServer server = new StandinServer(new File("."));
		server.load();
		World world = server.getWorlds().get(0);
		Player player = world.spawn(new Location(world, 0.5, 64, 0.5), Player.class);
		world.spawn(new Location(world, 2.5, 64, 2.5), Monster.class);
		world.spawn(new Location(world, -1.5, 64, 2.5), Animals.class);
		for (String name : args) {
			server.walkOver(player, Material.valueOf(name));
			server.tick(10);
		}
		server.quit(player);
		server.tick(10);
		server.stop();
	}
}

// Stand-in for the Minecraft server: the host's part, done plainly.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plug-ins by their plugin.yml, holds the world "world" and the online players, moves time
 * one tick at a time and prints every line a user would see.
 */
public class Server {
	public boolean running = true;
	/** Every line printed, in order. */
	public final List<String> lines = new ArrayList<String>();
	private final List<Player> players = new ArrayList<Player>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private World world;

	public Server() {
		Bukkit.setServer(this);
	}

	/**
	 * Reads plugin.yml through the loader, creates its main class, records its commands and
	 * calls onLoad. The world does not exist yet.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		InputStream in = loader.getResourceAsStream("plugin.yml");
		Map<String, Object> description = (Map<String, Object>) new Yaml().load(in);
		in.close();
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
				Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
				commands.put(entry.getKey(), new Command(usage == null ? "/" + entry.getKey() : usage.toString(), plugin));
			}
		}
		plugins.add(plugin);
		plugin.onLoad();
		return plugin;
	}

	/**
	 * Creates the world "world", then enables every loaded plug-in.
	 */
	public void enable() {
		world = new World("world");
		for (JavaPlugin plugin : plugins) {
			plugin.onEnable();
		}
	}

	public void print(String line) {
		lines.add(line);
		System.out.println(line);
	}

	/**
	 * One tick: dropped items move, potion effects count down, then due tasks run.
	 */
	public void tick() {
		for (Entity entity : new ArrayList<Entity>(world.getEntities())) {
			if (entity instanceof Item) {
				((Item) entity).move();
			}
		}
		for (Player player : players) {
			player.tickEffects();
		}
		scheduler.tick();
	}

	/**
	 * A player's command: a declared one goes to its plug-in, which gets the usage back when it
	 * answers false.
	 */
	public void dispatch(Player player, String label, String[] args) {
		Command command = commands.get(label);
		if (command == null) {
			player.sendMessage("Unknown command: " + label);
		} else if (!command.getPlugin().onCommand(player, command, label, args)) {
			player.sendMessage(command.getUsage());
		}
	}

	/**
	 * Hurts through an EntityDamageEvent; only an uncancelled one lowers health. Spectators are
	 * never hurt.
	 */
	public void damage(Entity entity, double amount) {
		if (entity instanceof Player && ((Player) entity).getGameMode() == GameMode.SPECTATOR) {
			return;
		}
		EntityDamageEvent event = new EntityDamageEvent(entity, amount);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && entity instanceof Player) {
			Player player = (Player) entity;
			player.setHealth(Math.max(0, player.getHealth() - amount));
			print(player.getName() + " took " + amount + " damage, health " + player.getHealth());
		}
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}

	public void broadcastMessage(String message) {
		print(message);
	}

	public World getWorld(String name) {
		return world != null && world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void shutdown() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		print("Server stopped");
		running = false;
	}
}

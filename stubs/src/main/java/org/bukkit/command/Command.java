// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A command declared in a plugin.yml, with its usage and the plug-in that answers it.
 */
public class Command {
	private final String usage;
	private final JavaPlugin plugin;

	public Command(String usage, JavaPlugin plugin) {
		this.usage = usage;
		this.plugin = plugin;
	}

	public String getUsage() {
		return usage;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}
}

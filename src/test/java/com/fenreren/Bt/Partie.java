package com.fenreren.Bt;

import java.io.File;

import org.bukkit.entity.Player;
import org.junit.Before;

import standin.Console;

/**
 * Starts the plug-in in the server stand-in as the server does (plugin.yml, onLoad, the world,
 * onEnable), with the default config.yml, and drives it through the console's commands.
 */
public abstract class Partie {
	protected Console console;
	protected Main plugin;

	@Before
	public void configParDefaut() throws Exception {
		new File("plugins/Btoom/config.yml").delete();
		demarrer();
	}

	protected void demarrer() throws Exception {
		console = new Console();
		plugin = (Main) console.server.load(getClass().getClassLoader());
		console.server.enable();
	}

	/**
	 * Runs console lines and returns what they printed, one line each.
	 */
	protected String run(String... lines) {
		int from = console.server.lines.size();
		for (String line : lines) {
			console.run(line);
		}
		return String.join("\n", console.server.lines.subList(from, console.server.lines.size()));
	}

	/**
	 * alice and bob join, the countdown runs out, and both are dropped over the map.
	 */
	protected String lancer() {
		return run("join alice", "join bob", "wait 1231");
	}

	protected Player joueur(String name) {
		return console.server.getPlayer(name);
	}
}

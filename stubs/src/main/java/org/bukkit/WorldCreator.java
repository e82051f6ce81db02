// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit;

/**
 * Settings for a world. The stand-in server makes its one flat world without them.
 */
public class WorldCreator {
	public WorldCreator(String name) {
	}

	public WorldCreator environment(World.Environment environment) {
		return this;
	}

	public WorldCreator generateStructures(boolean structures) {
		return this;
	}

	public WorldCreator seed(long seed) {
		return this;
	}
}

// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit;

public enum GameMode {
	SURVIVAL, SPECTATOR
}

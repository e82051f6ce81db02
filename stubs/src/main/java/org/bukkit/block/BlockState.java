// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.block;

/**
 * The state of a block. The stand-in's states write through at once, so update has nothing to do.
 */
public class BlockState {
	public boolean update() {
		return true;
	}
}

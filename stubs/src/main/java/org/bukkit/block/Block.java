// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * A view of one place in a world; its type lives in the world.
 */
public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public int getTypeId() {
		return getType().getId();
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/**
	 * A chest block's state is a Chest holding that block's inventory.
	 */
	public BlockState getState() {
		return getType() == Material.CHEST ? new Chest(world.getChestInventory(x, y, z)) : new BlockState();
	}
}

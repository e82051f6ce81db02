// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * A dropped item stack.
 */
public class Item extends Entity {
	private final ItemStack stack;

	public Item(Location location, ItemStack stack) {
		super(EntityType.DROPPED_ITEM, location);
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	/**
	 * Players pick nothing up in the stand-in, so the delay is not kept.
	 */
	public void setPickupDelay(int ticks) {
	}

	/**
	 * One tick of flight: gravity 0.04, the velocity added, drag 0.98. The item rests on top of
	 * the first non-air block it reaches.
	 */
	public void move() {
		if (onGround) {
			return;
		}
		Vector v = velocity.setY(velocity.getY() - 0.04);
		location = new Location(getWorld(), location.getX() + v.getX(), location.getY() + v.getY(), location.getZ() + v.getZ());
		velocity = v.multiply(0.98);
		if (getWorld().getBlockAt(location).getType() != Material.AIR) {
			location = new Location(getWorld(), location.getX(), location.getBlockY() + 1, location.getZ());
			velocity = new Vector(0, 0, 0);
			onGround = true;
		}
	}
}

// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * Anything with a place in the world. Only dropped items move by their velocity.
 */
public class Entity {
	private final EntityType type;
	protected Location location;
	protected Vector velocity = new Vector(0, 0, 0);
	protected boolean onGround;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public void remove() {
		getWorld().getEntities().remove(this);
	}
}

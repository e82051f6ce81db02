// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	private final Entity entity;
	private final double damage;

	public EntityDamageEvent(Entity entity, double damage) {
		this.entity = entity;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	/**
	 * The stand-in has no armour or other reductions, so this is the whole amount.
	 */
	public double getFinalDamage() {
		return damage;
	}
}

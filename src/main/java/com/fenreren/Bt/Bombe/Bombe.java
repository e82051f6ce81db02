/*
 * Wraps a dropped item entity and the plugin for a bomb, and reports whether that item rests on
 * the ground.
 */
package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.entity.Item;

public class Bombe {
	protected Item item;
	protected Main plugin;
	
	public Bombe(Item item, Main plugin)
	{
		this.item = item;
		this.plugin = plugin;
	}
	public Item getItem()
	{
		return this.item;
	}
	
	public boolean isonGround()
	{
		return item.isOnGround();
	}
	
}

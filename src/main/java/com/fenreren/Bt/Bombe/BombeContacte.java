/*
 * A bomb that acts on landing: the constructor polls the item every tick and calls HitGround once
 * it touches the ground, and subclasses override HitGround. By default HitGround waits one tick,
 * makes a power-5 explosion without fire and removes the item.
 */
package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;

public class BombeContacte extends Bombe {
	/**
	 * Id of the polling task; each HitGround cancels it again after its effect.
	 */
	protected int task;
	
	public BombeContacte(Item item,Main plugin) {
		super(item,plugin);
    	
       // Polls every tick on the main thread, and stops at the first tick on the ground, so
       // HitGround runs once.
       task = this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, new Runnable() {
           public void run() {
               if (item.isOnGround()) {
                   Bukkit.getServer().getScheduler().cancelTask(task);
                   HitGround();
               }
           }
       }, 0, 1);
	}
	
	public void HitGround()
	{
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() 
            {
                item.getWorld().createExplosion(item.getLocation(), 5.0f, false);
                item.remove();
                Bukkit.getServer().getScheduler().cancelTask(task);
            }
        }, 1L);

	}
	
}

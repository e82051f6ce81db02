/*
 * A contact bomb that, one tick after landing, makes a power-5 explosion at the item that also
 * starts fires, then removes the item and stops the ground check.
 */
package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;

public class BombeExplosionFire extends BombeContacte {
	
	public BombeExplosionFire(Item item,Main plugin) {
		super(item,plugin);
	}

	public void HitGround()
	{
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {
                item.getWorld().createExplosion(item.getLocation(), 5.0f, true);
                item.remove();
                Bukkit.getServer().getScheduler().cancelTask(task);

            }
        }, 1L);

	}
	
}

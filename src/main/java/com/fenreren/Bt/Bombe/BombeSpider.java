package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;

public class BombeSpider extends BombeContacte {
	
	public BombeSpider(Item item,Main plugin) {
		super(item,plugin);
	}

	/**
	 * One tick later, spawns 5 spiders at the item. It then removes the item and stops the ground
	 * check.
	 */
	public void HitGround()
	{
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {
        		for(int i=0;i<5;i++)
        		{
        			item.getWorld().spawnEntity(item.getLocation(), EntityType.SPIDER);
        		}
				item.remove();
				Bukkit.getServer().getScheduler().cancelTask(task);

            }
        }, 1L);

	}
}

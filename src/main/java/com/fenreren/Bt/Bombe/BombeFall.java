/*
 * A contact bomb that, one tick after landing, sets to air a 10 by 10 column running from 50
 * blocks below the item up to the item's own layer, then removes it.
 */
package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;

public class BombeFall extends BombeContacte {
	
	public BombeFall(Item item,Main plugin) {
		super(item,plugin);
	}

	public void HitGround()
	{
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {
                
        		for(int x=-5;x<5;x++)
        		{
        			for(int y=-50;y<1;y++)
        			{
        				for(int z=-5;z<5;z++)
        				{	
        					Location loc = new Location(item.getWorld(),item.getLocation().getBlockX()+x,item.getLocation().getBlockY()+y,item.getLocation().getBlockZ()+z);
        					// The limit of 50 trims only cells near the bottom layer. For example,
        					// offset (-5,-50,-5) from an item at .5 fractions is about 51.1 away
        					// and stays.
        					if(loc.distance(item.getLocation()) <= 50)
        					{
        						item.getWorld().getBlockAt(loc).setType(Material.AIR);
        					}
        				}
        			}
        		}
				item.remove();
				Bukkit.getServer().getScheduler().cancelTask(task);

            }
        }, 1L);

	}
}

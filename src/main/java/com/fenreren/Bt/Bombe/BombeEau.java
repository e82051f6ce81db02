/*
 * A contact bomb that, one tick after landing, turns the blocks within 10 of the item into water
 * and then removes the item.
 */
package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;

public class BombeEau extends BombeContacte {
	
	public BombeEau(Item item,Main plugin) {
		super(item,plugin);
	}

	public void HitGround()
	{
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {
                
        		// Offsets run from -10 to 9, so the cube reaches one block further on the negative
        		// side. The distance test keeps only cells whose corner lies within 10 of the
        		// item's exact position.
        		for(int x=-10;x<10;x++)
        		{
        			for(int y=-10;y<10;y++)
        			{
        				for(int z=-10;z<10;z++)
        				{	
        					Location loc = new Location(item.getWorld(),item.getLocation().getBlockX()+x,item.getLocation().getBlockY()+y,item.getLocation().getBlockZ()+z);
        					if(loc.distance(item.getLocation()) <= 10)
        					{
        						item.getWorld().getBlockAt(loc).setType(Material.WATER);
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

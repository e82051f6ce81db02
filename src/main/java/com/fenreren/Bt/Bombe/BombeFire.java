/*
 * A contact bomb that, one tick after landing, places fire around the item within radius 7 and
 * then removes the item.
 */
package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;

public class BombeFire extends BombeContacte {
	
	public BombeFire(Item item,Main plugin) {
		super(item,plugin);
	}

	public void HitGround()
	{
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {
                
        		for(int x=-7;x<7;x++)
        		{
        			for(int y=-5;y<5;y++)
        			{
        				for(int z=-7;z<7;z++)
        				{	
        					Location loc = new Location(item.getWorld(),item.getLocation().getBlockX()+x,item.getLocation().getBlockY()+y,item.getLocation().getBlockZ()+z);
        					// Only air or blocks with type id 31, 37 or 38 become fire, so other
        					// blocks keep their type. Because y spans only -5 to 4, the radius-7
        					// sphere is cut flat above and below.
        					if(loc.distance(item.getLocation()) <= 7 && (item.getWorld().getBlockAt(loc).getTypeId() == Material.AIR.getId() || item.getWorld().getBlockAt(loc).getTypeId() == 31 || item.getWorld().getBlockAt(loc).getTypeId() == 37 || item.getWorld().getBlockAt(loc).getTypeId() == 38))
        					{
        						item.getWorld().getBlockAt(loc).setType(Material.FIRE);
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

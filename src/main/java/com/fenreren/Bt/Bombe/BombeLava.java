package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;

public class BombeLava extends BombeContacte {
	
	public BombeLava(Item item,Main plugin) {
		super(item,plugin);
	}

	/**
	 * Fills a sphere of radius 5 around the item with lava. Distance is measured from the item's
	 * exact position.
	 */
	public void HitGround()
	{
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {
                
        		// Offsets run from -5 to 4, so the positive side reaches at most 4 blocks.
        		for(int x=-5;x<5;x++)
        		{
        			for(int y=-5;y<5;y++)
        			{
        				for(int z=-5;z<5;z++)
        				{	
        					Location loc = new Location(item.getWorld(),item.getLocation().getBlockX()+x,item.getLocation().getBlockY()+y,item.getLocation().getBlockZ()+z);
        					if(loc.distance(item.getLocation()) <= 5)
        					{
        						item.getWorld().getBlockAt(loc).setType(Material.LAVA);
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

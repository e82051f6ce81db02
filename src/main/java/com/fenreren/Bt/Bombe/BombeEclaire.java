/*
 * A contact bomb whose landing effect runs as a task one tick after the ground check fires, using
 * the item's position before it is removed.
 */
package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Item;

public class BombeEclaire extends BombeContacte {
	
	public BombeEclaire(Item item,Main plugin) {
		super(item,plugin);
	}

	/**
	 * Strikes lightning 20 times on the surface near the item, then removes the item and stops the ground check.
	 */
	public void HitGround()
	{
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {
        		for(int i=0;i<20;i++)
        		{
        			// Math.random is in [0,1), so 5 - r*5 lies in (0,5] and truncates to 0..5. For
        			// example, r=0.3 gives 3.5, so x=3. Offsets are never negative, and 5 occurs
        			// only when r is exactly 0.
        			int x = (int) (5 - Math.random() * 5);
        			int z = (int) (5 - Math.random() * 5);
        			Location loc = new Location(item.getWorld(),item.getLocation().getBlockX() + x ,item.getWorld().getHighestBlockYAt(item.getLocation().getBlockX() + x , item.getLocation().getBlockZ() + z),item.getLocation().getBlockZ() + z);
        			item.getWorld().strikeLightning(loc);
        		}
				item.remove();
				Bukkit.getServer().getScheduler().cancelTask(task);

            }
        }, 1L);

	}
}

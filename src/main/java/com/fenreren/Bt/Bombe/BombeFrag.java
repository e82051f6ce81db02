/*
 * A contact bomb with two stages. One tick after landing, a power-5 explosion without fire goes
 * off at the item and the ground poll is cancelled. Forty ticks (two seconds) after landing, five
 * power-3 fiery explosions strike random surface points nearby, and only then is the item removed.
 */
package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Item;

public class BombeFrag extends BombeContacte {
	
	public BombeFrag(Item item,Main plugin) {
		super(item,plugin);
	}

	public void HitGround()
	{
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {
        		item.getWorld().createExplosion(item.getLocation(), 5.0f, false);
        		Bukkit.getServer().getScheduler().cancelTask(task);
            }
        }, 1L);

		
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {

        		for(int i=0;i<5;i++)
        		{
        			// 10 - r*20 lies in (-10,10] and truncates toward zero, so x and z run from -9
        			// to 10. For example, r=0.75 gives -5.
        			int x = (int) (10 - Math.random()*20);
        			int z = (int) (10 - Math.random()*20);
        			Location loc = new Location(item.getWorld(),item.getLocation().getBlockX() + x ,item.getWorld().getHighestBlockYAt(item.getLocation().getBlockX() + x , item.getLocation().getBlockZ() + z),item.getLocation().getBlockZ() + z);
        			item.getWorld().createExplosion(loc,3.0f,true);
        		}
				item.remove();
            } 
        }, 2 * 20L);

	}
}

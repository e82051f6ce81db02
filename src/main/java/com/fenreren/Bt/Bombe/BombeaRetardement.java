package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import org.bukkit.entity.Item;

public class BombeaRetardement extends Bombe {
	
	/**
	 * Time bomb: it does not wait for the ground. Three seconds (60 ticks) after the throw comes a
	 * power 5 explosion without fire at the item, which is then removed.
	 */
	public BombeaRetardement(Item item,Main plugin) {
		super(item,plugin);
		
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {
                item.getWorld().createExplosion(item.getLocation(), 5.0f, false);
                item.remove();
            }
        }, 3 * 20L);
	}
}

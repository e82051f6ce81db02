package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class BombeProjection extends BombeContacte {
	
	public BombeProjection(Item item,Main plugin) {
		super(item,plugin);
	}

	/**
	 * One tick later, throws every online player within 5 blocks away from the item: twice the
	 * unit vector from the item to the player, with y set to 1. It then removes the item and
	 * stops the ground check.
	 */
	public void HitGround()
	{
       this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
            public void run() {
        		List<Player> players = (List<Player>) Bukkit.getOnlinePlayers();
        		for(int i=0;i<players.size();i++)
        		{
        			if(item.getWorld() == players.get(i).getWorld() && item.getLocation().distance(players.get(i).getLocation())<=5)
        			{
						players.get(i).setVelocity(players.get(i).getLocation().toVector().subtract(item.getLocation().toVector()).normalize().multiply(2).setY(1));
        			}
        		}
				item.remove();
				Bukkit.getServer().getScheduler().cancelTask(task);

            }
        }, 1L);

	}
}

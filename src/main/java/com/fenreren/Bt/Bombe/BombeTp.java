package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class BombeTp extends BombeContacte {
	
	public BombeTp(Item item,Main plugin) {
		super(item,plugin);
	}

	/**
	 * One tick later, sends every online player within 5 blocks of the item to a random spot on
	 * the surface within range of spawn, as the parachute drops pick theirs. It then removes the
	 * item and stops the ground check.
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
						int x = (int) (plugin.range - Math.random() * (plugin.range*2));
						int z = (int) (plugin.range - Math.random() * (plugin.range*2));
						Location loc = new Location(item.getWorld(), x + plugin.spawn.getBlockX(), item.getWorld().getHighestBlockYAt(x + plugin.spawn.getBlockX(), z + plugin.spawn.getBlockZ()), z + plugin.spawn.getBlockZ());
						players.get(i).teleport(loc);
        			}
        		}
				item.remove();
				Bukkit.getServer().getScheduler().cancelTask(task);

            }
        }, 1L);

	}
}

package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BombePoison extends BombeContacte {
	
	public BombePoison(Item item,Main plugin) {
		super(item,plugin);
	}

	/**
	 * One tick later, poisons every online player within 5 blocks of the item for 200 ticks
	 * (10 s) at amplifier 1. It then removes the item and stops the ground check.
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
						// Removing first lets the new effect replace an existing one.
						players.get(i).removePotionEffect(PotionEffectType.POISON);
						players.get(i).addPotionEffect(new PotionEffect(PotionEffectType.POISON,200,1));

        			}
        		}
				item.remove();
				Bukkit.getServer().getScheduler().cancelTask(task);

            }
        }, 1L);

	}
}

package com.fenreren.Bt.Bombe;

import com.fenreren.Bt.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BombeInvisible extends BombeContacte {
	
	public BombeInvisible(Item item,Main plugin) {
		super(item,plugin);
	}

	/**
	 * One tick later, makes invisible every online player within 5 blocks of the item for 600 ticks
	 * (30 s) at amplifier 0. It then removes the item and stops the ground check.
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
						players.get(i).removePotionEffect(PotionEffectType.INVISIBILITY);
						players.get(i).addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,600,0));

        			}
        		}
				item.remove();
				Bukkit.getServer().getScheduler().cancelTask(task);

            }
        }, 1L);

	}
}

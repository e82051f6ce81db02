/*
 * Limits which blocks players may break, whatever the game state. A fixed set of natural blocks
 * can never be broken, and cobblestone breaks only with a stone pickaxe. Leaves break only with
 * shears, and the block is then cleared by hand, with a chance to drop sticks in place of the
 * normal drop.
 */
package com.fenreren.Bt.Listener;

import com.fenreren.Bt.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BlockListener implements Listener{
	
	
private Main plugin;
	
	public BlockListener(Main main){
		this.plugin = main;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player player = e.getPlayer();
		
		// Blocks are compared by numeric id, so every data variant of a material, such as each log
		// species, is blocked alike.
		if (e.getBlock().getTypeId() == Material.STONE.getId()) {
			e.setCancelled(true);
			return;
		}
		if (e.getBlock().getTypeId() == Material.GRASS.getId()) {
			e.setCancelled(true);return;}
		if (e.getBlock().getTypeId() == Material.DIRT.getId()) {
			e.setCancelled(true);return;}
		if (e.getBlock().getTypeId() == Material.SAND.getId()) {
			e.setCancelled(true);return;}
		if (e.getBlock().getTypeId() == Material.GRAVEL.getId()) {
			e.setCancelled(true);return;}
		if (e.getBlock().getTypeId() == Material.LOG.getId()) {
			e.setCancelled(true);return;}
		if (e.getBlock().getTypeId() == Material.LOG_2.getId()) {
			e.setCancelled(true);return;}
		if (e.getBlock().getTypeId() == Material.CLAY.getId()) {
			e.setCancelled(true);return;}
		// Only a stone pickaxe breaks cobblestone; any other tool, other pickaxes included, is
		// refused.
		if (e.getBlock().getTypeId() == Material.COBBLESTONE.getId() && player.getItemInHand() != null) {
			if (player.getItemInHand().getTypeId() != Material.STONE_PICKAXE.getId()) {
				e.setCancelled(true);
				return;
			}}
		if (e.getBlock().getTypeId() == Material.LEAVES.getId() && player.getItemInHand() != null) {
			if (player.getItemInHand().getTypeId() != Material.SHEARS.getId()) {
				e.setCancelled(true);
				return;
			}
			// The event is cancelled and the block is set to air by hand, so the normal shears
			// drop never appears and only the sticks below can drop.
			e.setCancelled(true);
			e.getBlock().setType(Material.AIR);
			// rd is 0 to 9 with equal odds, so drops happen 20% of the time: rd 0 gives one stick
			// and rd 1 gives two.
			int rd = (int)(Math.random()*10);
			if (rd <= 1) {
				player.getWorld().dropItem(e.getBlock().getLocation(), new ItemStack(Material.STICK, 1 + rd));
			}
		}
		// Same rule as for the first leaf type.
		if (e.getBlock().getTypeId() == Material.LEAVES_2.getId() && player.getItemInHand() != null) {
			if (player.getItemInHand().getTypeId() != Material.SHEARS.getId()) {
				e.setCancelled(true);
				return;
			}
			e.setCancelled(true);
			e.getBlock().setType(Material.AIR);
			int rd = (int)(Math.random()*10);
			if (rd <= 1) {
				player.getWorld().dropItem(e.getBlock().getLocation(), new ItemStack(Material.STICK, 1 + rd));
			}
		}

	}
}

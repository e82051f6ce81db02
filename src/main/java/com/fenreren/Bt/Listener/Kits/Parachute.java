/*
 * Turns the block at a location into a chest and fills it with supplies in the constructor: five
 * draws from a food list and one draw from a list of helper items. Both lists are rebuilt for each
 * drop, and nothing is added unless the block's state turns out to be a Chest.
 */
package com.fenreren.Bt.Listener.Kits;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.inventory.ItemStack;

public class Parachute {

	private List<ItemStack> food = new ArrayList<ItemStack>();
	private List<ItemStack> help = new ArrayList<ItemStack>();

	public Parachute(Location loc) {
		food.add(new ItemStack(Material.APPLE, 1));
		food.add(new ItemStack(Material.MUSHROOM_SOUP, 1));
		food.add(new ItemStack(Material.BREAD, 1));
		food.add(new ItemStack(Material.COOKED_BEEF, 1));
		food.add(new ItemStack(Material.COOKIE, 1));
		food.add(new ItemStack(Material.PUMPKIN_PIE, 1));
		food.add(new ItemStack(Material.RABBIT_STEW, 1));
		food.add(new ItemStack(Material.COOKED_MUTTON, 1));

		help.add(new ItemStack(Material.WOOD_SWORD, 1));
		help.add(new ItemStack(Material.BOW, 1));
		help.add(new ItemStack(Material.ARROW, 1));
		help.add(new ItemStack(Material.getMaterial(373), 1, (short) 46));
		help.add(new ItemStack(Material.SHEARS, 1));
		help.add(new ItemStack(Material.PAPER, 1));
		help.add(new ItemStack(Material.STONE_PICKAXE, 1));
		help.add(new ItemStack(Material.WATCH, 1));
		help.add(new ItemStack(Material.MILK_BUCKET, 1));

		// The type is set before getState is read, so that the state snapshot is a chest rather
		// than whatever block stood there before.
		loc.getWorld().getBlockAt(loc).setType(Material.CHEST);
		Block block = loc.getWorld().getBlockAt(loc);
		BlockState bs = block.getState();

		if (bs instanceof Chest) {
			Chest chest = (Chest) bs;

			// The five draws are independent, so the same food can come up several times.
			for (int i = 0; i < 5; i++) {
				int rd = (int) (Math.random() * food.size());
				chest.getInventory().addItem(food.get(rd));
			}

			int rd = (int) (Math.random() * help.size());
			chest.getInventory().addItem(help.get(rd));

			// Writes the changed chest state back to the block in the world.
			chest.update();
		}
	}

}

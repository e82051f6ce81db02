/*
 * Defines a fixed catalogue of twenty kits, each pairing an icon material, a display name and four
 * item stacks, and each kit registers itself in the static kits array at its id as it is built.
 * getItem turns a kit into a menu icon whose first lore line carries the id, which getKit can map
 * back to the kit. setInv and setDefaultInv both wipe a player's inventory, give a 16-item stack
 * named "Bomb" of a random material from bombe and a bone named "Radar", then add either this
 * kit's items or four items drawn at random from random kits. tranfo renames any given stack to
 * "Bomb".
 */
package com.fenreren.Bt.Listener.Kits;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Kit {

	/**
	 * Pool for the Bomb stack: both inventory setups pick one entry uniformly, so changing this
	 * array changes only which material the 16 bombs are made of.
	 */
	public static Material[] bombe = { Material.SLIME_BALL, Material.DIAMOND, Material.NETHER_BRICK_ITEM, Material.NETHER_STAR, Material.QUARTZ, Material.PRISMARINE_CRYSTALS, Material.PRISMARINE_SHARD, Material.SPIDER_EYE, Material.getMaterial(289), Material.WHEAT
			, Material.CLAY_BALL, Material.FLINT, Material.getMaterial(336), Material.SEEDS, Material.BLAZE_ROD, Material.FEATHER, Material.STRING, Material.ENDER_PEARL, Material.GLOWSTONE_DUST };

	/**
	 * Must stay declared above the kit constants, because static initializers run in text order
	 * and each constructor writes kits[id]. Its size of 20 covers ids 0 to 19 exactly: an id of 20
	 * or more would throw ArrayIndexOutOfBoundsException during class initialization, and any slot
	 * left unfilled would be null for getKit and for setDefaultInv, which draws over the full
	 * length.
	 */
	public static Kit[] kits = new Kit[20];
	
	/**
	 * The field name, the display name passed last and the icon material need not match: Bow is
	 * shown as "bowman", and Farmer's icon is a stone hoe that is not among its items.
	 */
	public static Kit Redstoner = new Kit(0, Material.REDSTONE, new ItemStack[] { new ItemStack(Material.LEVER, 1), new ItemStack(Material.REDSTONE, 1), new ItemStack(Material.REDSTONE, 1), new ItemStack(Material.REDSTONE, 1) }, "Redstoner");
	
	public static Kit CowBoy = new Kit(1, Material.FENCE, new ItemStack[] { new ItemStack(Material.getMaterial(383), 1, (short) 90), new ItemStack(Material.getMaterial(383), 1, (short) 90), new ItemStack(Material.getMaterial(383), 1, (short) 90), new ItemStack(Material.getMaterial(383), 1, (short) 90) }, "CowBoy");

	public static Kit Banqer = new Kit(2, Material.GOLD_NUGGET, new ItemStack[] { new ItemStack(Material.CHEST, 1), new ItemStack(Material.CHEST, 1), new ItemStack(Material.GOLD_NUGGET, 1), new ItemStack(Material.GOLD_NUGGET, 1) }, "Banqer");

	public static Kit Miner = new Kit(3, Material.STONE_PICKAXE, new ItemStack[] { new ItemStack(Material.STONE_PICKAXE, 1), new ItemStack(Material.COBBLESTONE, 1), new ItemStack(Material.COBBLESTONE, 1), new ItemStack(Material.COBBLESTONE, 1) }, "Miner");

	public static Kit Gardener = new Kit(4, Material.SHEARS, new ItemStack[] { new ItemStack(Material.SHEARS, 1), new ItemStack(Material.APPLE, 1), new ItemStack(Material.APPLE, 1), new ItemStack(Material.getMaterial(383), 1, (short) 101) }, "Gardener");

	public static Kit Soldier = new Kit(5, Material.WOOD_SWORD, new ItemStack[] { new ItemStack(Material.WOOD_SWORD, 1), new ItemStack(Material.WOOD_SWORD, 1), new ItemStack(Material.APPLE, 1), new ItemStack(Material.APPLE, 1) }, "Soldier");

	public static Kit Bow = new Kit(6, Material.BOW, new ItemStack[] { new ItemStack(Material.BOW, 1), new ItemStack(Material.ARROW, 1), new ItemStack(Material.ARROW, 1), new ItemStack(Material.ARROW, 1) }, "bowman");

	public static Kit Baker = new Kit(7, Material.BREAD, new ItemStack[] { new ItemStack(Material.BREAD, 1), new ItemStack(Material.BREAD, 1), new ItemStack(Material.BREAD, 1), new ItemStack(Material.BREAD, 1) }, "Baker");

	public static Kit Chef = new Kit(8, Material.FURNACE, new ItemStack[] { new ItemStack(Material.FURNACE, 1), new ItemStack(Material.COAL, 1), new ItemStack(Material.RAW_BEEF, 1), new ItemStack(Material.RAW_BEEF, 1) }, "Chef");

	public static Kit Doctor = new Kit(9, Material.POTION, new ItemStack[] { new ItemStack(Material.getMaterial(373), 1, (short) 37), new ItemStack(Material.getMaterial(373), 1, (short) 37), new ItemStack(Material.getMaterial(373), 1, (short) 37), new ItemStack(Material.getMaterial(373), 1, (short) 37) }, "Doctor");

	public static Kit Burglar = new Kit(10, Material.POTION, new ItemStack[] { new ItemStack(Material.getMaterial(373), 1, (short) 78), new ItemStack(Material.APPLE, 1), new ItemStack(Material.APPLE, 1), new ItemStack(Material.APPLE, 1) }, "Burglar");

	public static Kit Tracker = new Kit(11, Material.POTION, new ItemStack[] { new ItemStack(Material.getMaterial(373), 1, (short) 66), new ItemStack(Material.APPLE, 1), new ItemStack(Material.APPLE, 1), new ItemStack(Material.APPLE, 1) }, "Tracker");

	public static Kit Traveler = new Kit(12, Material.POTION, new ItemStack[] { new ItemStack(Material.getMaterial(373), 1, (short) 70), new ItemStack(Material.APPLE, 1), new ItemStack(Material.APPLE, 1), new ItemStack(Material.APPLE, 1) }, "Traveler");

	public static Kit Fisherman = new Kit(13, Material.FISHING_ROD, new ItemStack[] { new ItemStack(Material.FISHING_ROD, 1), new ItemStack(Material.COAL, 1), new ItemStack(Material.RAW_FISH, 1), new ItemStack(Material.RAW_FISH, 1) }, "Fisherman");

	public static Kit Smith = new Kit(14, Material.ANVIL, new ItemStack[] { new ItemStack(Material.ANVIL, 1), new ItemStack(Material.IRON_INGOT, 1), new ItemStack(Material.IRON_INGOT, 1), new ItemStack(Material.IRON_INGOT, 1) }, "Smith");

	public static Kit Crafter = new Kit(15, Material.WORKBENCH, new ItemStack[] { new ItemStack(Material.WORKBENCH, 1), new ItemStack(Material.WOOD, 1), new ItemStack(Material.WOOD, 1), new ItemStack(Material.WOOD, 1) }, "Crafter");
	
	public static Kit Magus = new Kit(16, Material.ENCHANTMENT_TABLE, new ItemStack[] { new ItemStack(Material.ENCHANTMENT_TABLE, 1), new ItemStack(Material.getMaterial(384), 1), new ItemStack(Material.getMaterial(384), 1), new ItemStack(Material.getMaterial(384), 1) }, "Magus");
	
	public static Kit Sorcerer = new Kit(17, Material.BREWING_STAND_ITEM, new ItemStack[] { new ItemStack(Material.BREWING_STAND_ITEM, 1), new ItemStack(Material.GLASS_BOTTLE, 1), new ItemStack(Material.NETHER_WARTS, 1), new ItemStack(Material.NETHER_WARTS, 1) }, "Sorcerer");
	
	public static Kit Bookseller = new Kit(18, Material.BOOK, new ItemStack[] { new ItemStack(Material.BOOK, 1), new ItemStack(Material.BOOK, 1), new ItemStack(Material.BOOK, 1), new ItemStack(Material.BOOK, 1) }, "Bookseller");
	
	public static Kit Farmer = new Kit(19, Material.STONE_HOE, new ItemStack[] { new ItemStack(Material.CARROT, 1), new ItemStack(Material.MELON, 1), new ItemStack(Material.POTATO, 1), new ItemStack(Material.SUGAR_CANE, 1) }, "Farmer");

	protected Material item;
	protected ItemStack[] obj;
	protected String name;
	protected int id;

	/**
	 * Keeps the given array itself, and a second kit built with the same id replaces the earlier
	 * one in kits.
	 */
	public Kit(int id, Material item, ItemStack[] obj, String name) {
		this.item = item;
		this.obj = obj;
		this.name = name;
		this.id = id;
		kits[id] = this;
	}

	/**
	 * Builds a fresh one-item icon each call. For Redstoner the result is a redstone item named
	 * "Redstoner" in green, with lore "0", "- LEVER", then "- REDSTONE" three times.
	 */
	public ItemStack getItem() {
		ItemStack item = new ItemStack(this.item, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN + name);
		List<String> lore = new ArrayList<String>();
		// first lore line holds the kit id
		lore.add(id + "");
		for (int i = 0; i < obj.length; i++) {
			lore.add(ChatColor.GREEN + "- " + obj[i].getType().toString());
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	public ItemStack[] getObj() {
		return obj;
	}

	/**
	 * Each of the four draws picks a kit index in 0..19 and then an item index inside that kit,
	 * and the draws are independent, so the player can get the same item more than once.
	 */
	public static void setDefaultInv(Player p) {
		p.getInventory().clear();

		// Math.random() is below 1, so the truncated index stays in 0..length-1; for example 0.99
		// times 19 gives 18, the last entry.
		int rd3 = (int) (Math.random() * bombe.length);

		ItemStack item = new ItemStack(bombe[rd3], 16);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN + "Bomb");
		item.setItemMeta(meta);
		p.getInventory().addItem(item);

		// The Radar is a plain bone told apart only by its dark purple display name.
		item = new ItemStack(Material.BONE, 1);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_PURPLE + "Radar");
		item.setItemMeta(meta);
		p.getInventory().addItem(item);

		for (int i = 0; i < 4; i++) {
			// With 20 kits, a random value of 0.97 gives 19.4, which truncates to 19 (Farmer).
			int rd = (int) (Math.random() * kits.length);
			int rd2 = (int) (Math.random() * getKit(rd).getObj().length);
			p.getInventory().addItem(getKit(rd).getObj()[rd2]);
		}
	}

	/**
	 * Same opening as setDefaultInv (clear, Bomb stack, Radar), then this kit's items are added in
	 * array order.
	 */
	public void setInv(Player p) {
		p.getInventory().clear();

		int rd3 = (int) (Math.random() * bombe.length);

		ItemStack item = new ItemStack(bombe[rd3], 16);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN + "Bomb");
		item.setItemMeta(meta);
		p.getInventory().addItem(item);

		item = new ItemStack(Material.BONE, 1);
		meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_PURPLE + "Radar");
		item.setItemMeta(meta);
		p.getInventory().addItem(item);

		for (int i = 0; i < obj.length; i++) {
			p.getInventory().addItem(obj[i]);
		}
	}

	/**
	 * Changes the meta of the given stack in place and returns that same instance, so the caller's
	 * stack is renamed too.
	 */
	public static ItemStack tranfo(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN + "Bomb");
		item.setItemMeta(meta);
		return item;
	}

	public static Kit getKit(int id) {
		return kits[id];
	}

	public static Kit[] getKits() {
		return kits;
	}

	/**
	 * Reports the array's capacity (20), not a count of registered kits.
	 */
	public static int Size() {
		return kits.length;
	}
}

// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit;

/**
 * The materials the plug-in and the stand-in server name, each with its legacy numeric id.
 */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), WATER(8), LAVA(10), SAND(12), GRAVEL(13), LOG(17),
	LEAVES(18), LONG_GRASS(31), YELLOW_FLOWER(37), RED_ROSE(38), FIRE(51), CHEST(54), WORKBENCH(58), FURNACE(61),
	LEVER(69), CLAY(82), FENCE(85), ENCHANTMENT_TABLE(116), CARROT(141), POTATO(142), ANVIL(145), LEAVES_2(161),
	LOG_2(162), APPLE(260), BOW(261), ARROW(262), COAL(263), DIAMOND(264), IRON_INGOT(265), WOOD_SWORD(268),
	STONE_PICKAXE(274), STICK(280), MUSHROOM_SOUP(282), STRING(287), FEATHER(288), SULPHUR(289), STONE_HOE(291),
	SEEDS(295), WHEAT(296), BREAD(297), FLINT(318), REDSTONE(331), MILK_BUCKET(335), CLAY_BRICK(336), CLAY_BALL(337),
	SUGAR_CANE(338), PAPER(339), BOOK(340), SLIME_BALL(341), FISHING_ROD(346), WATCH(347), GLOWSTONE_DUST(348),
	RAW_FISH(349), BONE(352), COOKIE(357), SHEARS(359), MELON(360), RAW_BEEF(363), COOKED_BEEF(364), ENDER_PEARL(368),
	BLAZE_ROD(369), GOLD_NUGGET(371), NETHER_WARTS(372), POTION(373), GLASS_BOTTLE(374), SPIDER_EYE(375),
	BREWING_STAND_ITEM(379), MONSTER_EGG(383), EXP_BOTTLE(384), EMERALD(388), NETHER_STAR(399), PUMPKIN_PIE(400),
	NETHER_BRICK_ITEM(405), QUARTZ(406), PRISMARINE_SHARD(409), PRISMARINE_CRYSTALS(410), RABBIT_STEW(413),
	NAME_TAG(421), COOKED_MUTTON(424);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * The material with that legacy id, or null.
	 */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}

// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A flat world: GRASS at y 64, DIRT at 61-63, STONE from 0 to 60, AIR elsewhere, plus every block
 * set since. It holds the entities that are not players.
 */
public class World {
	public enum Environment {
		NORMAL
	}

	private final String name;
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	private final Map<String, Inventory> chests = new HashMap<String, Inventory>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Material getType(int x, int y, int z) {
		Material type = blocks.get(x + " " + y + " " + z);
		if (type != null) {
			return type;
		}
		if (y == 64) {
			return Material.GRASS;
		}
		if (y >= 61 && y < 64) {
			return Material.DIRT;
		}
		return y >= 0 && y <= 60 ? Material.STONE : Material.AIR;
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + " " + y + " " + z, type);
		if (type != Material.CHEST) {
			chests.remove(x + " " + y + " " + z);
		}
	}

	/**
	 * The inventory that stays with the chest block at that place.
	 */
	public Inventory getChestInventory(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		if (!chests.containsKey(key)) {
			chests.put(key, new Inventory(27, "Chest"));
		}
		return chests.get(key);
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location loc) {
		return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	/**
	 * The y just above the top non-air block of that column.
	 */
	public int getHighestBlockYAt(int x, int z) {
		for (int y = 255; y >= 0; y--) {
			if (getType(x, y, z) != Material.AIR) {
				return y + 1;
			}
		}
		return 0;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Item dropItem(Location loc, ItemStack stack) {
		Item item = new Item(loc, stack);
		entities.add(item);
		return item;
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		Entity entity = new Entity(type, loc);
		entities.add(entity);
		Bukkit.getServer().print("Spawned " + type + " at " + loc);
		return entity;
	}

	/**
	 * Turns the blocks within power to AIR (FIRE at the centre when setFire), then hurts each
	 * player within 2 x power by 2 x power less the distance.
	 */
	public boolean createExplosion(Location loc, float power, boolean setFire) {
		Bukkit.getServer().print("Explosion of power " + power + (setFire ? " with" : " without") + " fire at " + loc);
		int r = (int) power;
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					Block block = getBlockAt(loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z);
					if (block.getLocation().distance(loc) <= power && block.getType() != Material.AIR) {
						block.setType(Material.AIR);
					}
				}
			}
		}
		if (setFire) {
			getBlockAt(loc).setType(Material.FIRE);
		}
		for (Player player : new ArrayList<Player>(Bukkit.getServer().getOnlinePlayers())) {
			double distance = player.getLocation().distance(loc);
			if (distance <= 2 * power) {
				Bukkit.getServer().damage(player, 2 * power - distance);
			}
		}
		return true;
	}

	/**
	 * Hurts each player within 3 blocks by 5.
	 */
	public void strikeLightning(Location loc) {
		Bukkit.getServer().print("Lightning at " + loc);
		for (Player player : new ArrayList<Player>(Bukkit.getServer().getOnlinePlayers())) {
			if (player.getLocation().distance(loc) <= 3) {
				Bukkit.getServer().damage(player, 5);
			}
		}
	}
}

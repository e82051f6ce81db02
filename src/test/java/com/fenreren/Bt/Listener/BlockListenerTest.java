/*
 * Checks which blocks alice can break: terrain blocks never, cobblestone only with the pickaxe,
 * leaves only with the shears, which sometimes drop sticks.
 */
package com.fenreren.Bt.Listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.junit.Test;

import com.fenreren.Bt.Partie;

public class BlockListenerTest extends Partie {

	private Material casser(String material) {
		// Places one block at 0 70 0, has alice break it, and returns what remains there.
		run("set 0 70 0 " + material, "break alice 0 70 0");
		return plugin.spawn.getWorld().getType(0, 70, 0);
	}

	@Test
	public void blocsDuTerrainIncassables() {
		run("join alice", "give alice STONE_PICKAXE 1", "give alice SHEARS 1");
		for (String material : new String[] { "STONE", "GRASS", "DIRT", "SAND", "GRAVEL", "LOG", "LOG_2", "CLAY" }) {
			assertEquals(material, casser(material).toString());
		}
		// An ordinary block such as WOOD does break.
		assertEquals(Material.AIR, casser("WOOD"));
	}

	@Test
	public void pierreAvecPiocheEtFeuillesAvecCisaille() {
		// Slot 1 holds the pickaxe and slot 2 the shears, after the Kits tag in slot 0.
		run("join alice", "give alice STONE_PICKAXE 1", "give alice SHEARS 1", "hold alice 2");
		assertEquals(Material.COBBLESTONE, casser("COBBLESTONE"));
		run("hold alice 1");
		assertEquals(Material.AIR, casser("COBBLESTONE"));
		assertEquals(Material.LEAVES, casser("LEAVES"));
		assertEquals(Material.LEAVES_2, casser("LEAVES_2"));

		run("hold alice 2");
		World world = plugin.spawn.getWorld();
		for (int i = 0; i < 60; i++) {
			assertEquals(Material.AIR, casser(i % 2 == 0 ? "LEAVES" : "LEAVES_2"));
		}
		// Each entity left is one drop of 1 or 2 sticks; between 1 and 59 drops from 60 breaks
		// shows that a drop happens only sometimes.
		int batons = 0;
		for (Entity entity : world.getEntities()) {
			int nb = ((Item) entity).getItemStack().getAmount();
			assertEquals(Material.STICK, ((Item) entity).getItemStack().getType());
			assertTrue(nb == 1 || nb == 2);
			batons++;
		}
		assertTrue(batons > 0 && batons < 60);
	}
}

/*
 * Throws bombs in a started game and checks what each kind does where it lands. The kind follows
 * the bomb's material. Every throw in jeter lands about 8 blocks ahead of alice, where bob stands,
 * and the checks count printed lines or read the blocks and potion effects near the item.
 */
package com.fenreren.Bt.Bombe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;
import org.junit.Test;

import com.fenreren.Bt.Partie;

public class BombeTest extends Partie {
	/**
	 * Offset along x of the next throw, raised by 40 on each jeter call.
	 */
	private int x;
	private Item bombe;

	@Test
	public void lancerUneBombe() {
		// Nothing is thrown before the start. Slot 1 holds the bombs because join put the Kits tag
		// in slot 0.
		run("join alice", "join bob", "give alice DIAMOND 3 &aBomb", "hold alice 1", "use alice");
		World world = plugin.spawn.getWorld();
		assertTrue(world.getEntities().isEmpty());

		run("wait 1231", "tp alice 0 65 0", "use alice");
		assertEquals(2, joueur("alice").getInventory().getItem(1).getAmount());
		Item bombe = (Item) world.getEntities().get(0);
		assertEquals("1 DIAMOND", bombe.getItemStack().toString().substring(0, 9));
		assertEquals("0.0 66.6 0.0", bombe.getLocation().toString());
		assertEquals(1, bombe.getVelocity().getZ(), 1e-9);
		String out = run("wait 20");
		// Within 20 ticks it explodes once on the ground about 8 blocks ahead, removing the item
		// and the ground block below.
		assertTrue(out, out.contains("Explosion of power 5.0 without fire at 0.0 65.0 8."));
		assertEquals(1, compter(out, "Explosion"));
		assertTrue(world.getEntities().isEmpty());
		assertEquals(Material.AIR, world.getType(0, 64, 8));
	}

	/**
	 * alice throws one green "Bomb" of that material where bob stands, 8 blocks ahead, each time
	 * further along x and with fresh resistance. Returns what the next 70 ticks printed.
	 */
	private String jeter(String material) {
		x += 40;
		run("cmd alice bt tp", "tp alice " + x + " 65 0", "tp bob " + x + " 65 8", "give alice " + material + " 1 &aBomb", "hold alice 1");
		List<Entity> entities = plugin.spawn.getWorld().getEntities();
		int avant = entities.size();
		run("use alice");
		bombe = entities.size() > avant ? (Item) entities.get(avant) : null;
		// 70 ticks also covers bombs that go off after 60.
		return run("wait 70");
	}

	private String autour() {
		Location l = bombe.getLocation();
		// Lists the blocks of the 9 by 9 by 9 cube centred on the item's block.
		return run("blocks " + (l.getBlockX() - 4) + " " + (l.getBlockY() - 4) + " " + (l.getBlockZ() - 4) + " " + (l.getBlockX() + 4) + " " + (l.getBlockY() + 4) + " " + (l.getBlockZ() + 4));
	}

	private static int compter(String out, String line) {
		// The limit -1 keeps a trailing empty part, so a match at the very end counts too: "aXbX"
		// split on "X" gives 3 parts, so 2 matches.
		return out.split(line, -1).length - 1;
	}

	private void assertEffet(String material, String type, int ticks, int amplifier) {
		jeter(material);
		PotionEffect effet = null;
		for (PotionEffect e : joueur("bob").getActivePotionEffects()) {
			// Keeps the last effect of that type; if there is none, effet stays null and the next
			// line fails.
			effet = e.getType().toString().equals(type) ? e : effet;
		}
		assertEquals(amplifier, effet.getAmplifier());
		// Up to 70 ticks ran since the effect was set, so POISON at 200 has 131 to 200 left.
		// alice, 8 blocks away, is outside the 5-block reach.
		assertTrue(effet.getDuration() > ticks - 70 && effet.getDuration() <= ticks);
		assertFalse(joueur("alice").getActivePotionEffects().toString().contains(type));
	}

	@Test
	public void chaqueSorteDeBombeDonneSonEffet() {
		lancer();
		// Needed for the "bt tp" drop in jeter.
		run("perm alice Btoom.tp");
		// The first parachute drop falls before the first throw.
		run("wait 20");
		World world = plugin.spawn.getWorld();
		assertTrue(jeter("DIAMOND").contains("Explosion of power 5.0 without fire"));
		assertTrue(jeter("NETHER_BRICK_ITEM").contains("Explosion of power 5.0 with fire"));
		assertTrue(jeter("SLIME_BALL").contains("Explosion of power 5.0 without fire"));
		String out = jeter("QUARTZ");
		assertEquals(1, compter(out, "Explosion of power 5.0 without fire"));
		assertEquals(5, compter(out, "Explosion of power 3.0 with fire"));
		assertEquals(20, compter(jeter("PRISMARINE_CRYSTALS"), "Lightning at"));
		assertEquals(5, compter(jeter("SPIDER_EYE"), "Spawned SPIDER"));
		assertEquals(5, compter(jeter("SULPHUR"), "Spawned CREEPER"));

		jeter("NETHER_STAR");
		assertTrue(autour().contains("FIRE="));
		jeter("PRISMARINE_SHARD");
		assertTrue(autour().contains("WATER="));
		jeter("CLAY_BALL");
		assertTrue(autour().contains("ANVIL="));
		jeter("EMERALD");
		assertTrue(autour().contains("LAVA="));
		jeter("FLINT");
		assertEquals(Material.AIR, world.getType(bombe.getLocation().getBlockX(), 20, bombe.getLocation().getBlockZ()));

		assertEffet("CLAY_BRICK", "BLINDNESS", 600, 2);
		assertEffet("SEEDS", "POISON", 200, 1);
		assertEffet("BLAZE_ROD", "REGENERATION", 200, 2);
		assertEffet("STRING", "INVISIBILITY", 600, 0);

		jeter("WHEAT");
		Location bob = joueur("bob").getLocation();
		// WHEAT sends bob to the surface within the default Range of 100 around spawn; alice, out
		// of reach, keeps her x.
		assertTrue(Math.abs(bob.getX()) <= 100 && Math.abs(bob.getZ()) <= 100);
		assertEquals(world.getHighestBlockYAt(bob.getBlockX(), bob.getBlockZ()), bob.getY(), 0);
		assertEquals(x, joueur("alice").getLocation().getX(), 0);

		for (String material : new String[] { "FEATHER", "GLOWSTONE_DUST" }) {
			jeter(material);
			Vector v = joueur("bob").getVelocity();
			// Twice the unit vector from item to bob, with y set to 1, gives this when the item
			// rests straight along +z from bob; the reset lets the next material start from rest.
			assertEquals("0.00,1.00,-2.00", v.toString());
			assertEquals("0.00,0.00,0.00", joueur("alice").getVelocity().toString());
			joueur("bob").setVelocity(new Vector(0, 0, 0));
		}
		// ENDER_PEARL is a bomb with no kind: nothing is thrown.
		assertEquals("", jeter("ENDER_PEARL"));
		assertNull(bombe);
	}
}

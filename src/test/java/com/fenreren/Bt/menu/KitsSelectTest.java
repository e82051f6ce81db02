/*
 * Checks the kit menu: its layout, the default kit for everyone, the VIP kit behind the Btoom.VIP
 * permission, and clicks that give nothing.
 */
package com.fenreren.Bt.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

import com.fenreren.Bt.Listener.Kits.Kit;
import com.fenreren.Bt.Partie;

public class KitsSelectTest extends Partie {

	@Test
	public void commandeKitsOuvreLeMenu() {
		run("join alice", "cmd alice bt kits");
		Inventory menu = joueur("alice").getOpenInventory();
		assertEquals("Kits", menu.getTitle());
		assertEquals(54, menu.getSize());
		assertEquals(Material.DIRT, menu.getItem(0).getType());
		assertEquals("\u00A7aDefault", menu.getItem(0).getItemMeta().getDisplayName());
		// Slots 1 to 20 carry the kit ids 0 to 19 as their first lore line.
		for (int i = 1; i <= 20; i++) {
			assertEquals("" + (i - 1), menu.getItem(i).getItemMeta().getLore().get(0));
		}
		assertNull(menu.getItem(21));
	}

	@Test
	public void kitParDefautPourTous() {
		run("join alice", "cmd alice bt kits", "click alice 0");
		Inventory inv = joueur("alice").getInventory();
		assertNull(joueur("alice").getOpenInventory());
		// The default kit puts 16 bombs of one of Kit.bombe's materials in slot 0, the radar bone
		// in slot 1, and 4 more items elsewhere.
		assertEquals(16, inv.getItem(0).getAmount());
		assertEquals("\u00A7aBomb", inv.getItem(0).getItemMeta().getDisplayName());
		assertTrue(Arrays.asList(Kit.bombe).contains(inv.getItem(0).getType()));
		assertEquals(Material.BONE, inv.getItem(1).getType());
		assertEquals("\u00A75Radar", inv.getItem(1).getItemMeta().getDisplayName());
		int autres = 0;
		for (int i = 2; i < inv.getSize(); i++) {
			autres += inv.getItem(i) == null ? 0 : inv.getItem(i).getAmount();
		}
		assertEquals(4, autres);
	}

	@Test
	public void kitVipSeulementAvecLaPermission() {
		run("join alice", "cmd alice bt kits");
		Player alice = joueur("alice");
		// Slot 5, kit id 4, is refused without the permission; the menu closes and the tag stays.
		assertEquals("[to alice] \u00A7cYou aren't Vip !", run("click alice 5"));
		assertNull(alice.getOpenInventory());
		assertEquals(Material.NAME_TAG, alice.getInventory().getItem(0).getType());

		// An empty slot closes the menu and gives nothing.
		run("cmd alice bt kits", "click alice 40");
		assertNull(alice.getOpenInventory());
		assertEquals(Material.NAME_TAG, alice.getInventory().getItem(0).getType());

		run("perm alice Btoom.VIP", "cmd alice bt kits");
		// A click on her own item, below the menu, whose lore is no kit id, gives nothing.
		ItemStack souvenir = new ItemStack(Material.PAPER, 1);
		ItemMeta meta = souvenir.getItemMeta();
		meta.setLore(Arrays.asList("Souvenir"));
		souvenir.setItemMeta(meta);
		alice.getInventory().setItem(1, souvenir);
		// 55 is one past the menu's 54 slots, hence her slot 1, where the paper lies; the menu
		// closes and nothing prints.
		assertEquals("", run("click alice 55"));
		assertNull(alice.getOpenInventory());
		assertEquals(souvenir, alice.getInventory().getItem(1));

		run("cmd alice bt kits", "click alice 5");
		// With the permission, slot 5 gives 16 items in slot 0, then the radar, shears, 2 apples
		// and a monster egg.
		assertEquals("[0: 16", alice.getInventory().toString().substring(0, 6));
		assertTrue(alice.getInventory().toString().endsWith("1: 1 BONE \"\u00A75Radar\", 2: 1 SHEARS, 3: 2 APPLE, 4: 1 MONSTER_EGG:101]"));
	}
}

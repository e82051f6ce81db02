/*
 * Builds a 54-slot menu titled "Kits" and handles clicks in any inventory whose title contains
 * "Kits". Slot 0 holds the default kit, tagged by "-1" as its first lore line, and slots from 1
 * onward hold the items of Kit.getKit(i). A click reads the first lore line of the clicked item to
 * choose the kit.
 */
package com.fenreren.Bt.menu;

import com.fenreren.Bt.Listener.Kits.Kit;
import com.fenreren.Bt.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitsSelect implements Listener {
	private Main plugin;

	public KitsSelect(Main plugin) {
		this.plugin = plugin;
	}

	public void openGUI(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9 * 6, "Kits");

		ItemStack item = new ItemStack(Material.DIRT, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN + "Default");
		// The first lore line holds the kit id; "-1" marks the default kit
		List<String> lore = new ArrayList<>();
		lore.add("-1");
		lore.add(ChatColor.GREEN + "4 item choice at random!");

		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(0, item);

		// Kit i goes to slot i + 1, leaving slot 0 for the default item.
		for (int i = 0; i < Kit.Size(); i++) {
			inv.setItem(i + 1, Kit.getKit(i).getItem());
		}
		p.openInventory(inv);
	}

	@EventHandler
	public void InventoryClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();

		// The substring match means any inventory with "Kits" in its title is handled here.
		if (e.getInventory().getTitle().contains("Kits")) {
			// A click in the player's own inventory, below the menu, counts as an empty slot.
			if (e.getCurrentItem() == null || e.getRawSlot() >= e.getInventory().getSize()) {
				e.setCancelled(true);
				player.closeInventory();
				return;
			}
			if (!e.getCurrentItem().hasItemMeta()) {
				e.setCancelled(true);
				player.closeInventory();
				return;
			}
			List<String> itemLore = e.getCurrentItem().getItemMeta().getLore();
			if (itemLore == null || itemLore.isEmpty()) {
				e.setCancelled(true);
				player.closeInventory();
				return;
			}
			if (e.getCurrentItem().getItemMeta().getLore().get(0).equals("-1")) {
				Kit.setDefaultInv(player);
				e.setCancelled(true);
				player.closeInventory();
				return;
			}
			if (player.hasPermission("Btoom.VIP")) {
				// The first lore line of a kit item must be its kit index, so a first line of "3"
				// applies Kit.getKit(3).
				int id = Integer.decode(e.getCurrentItem().getItemMeta().getLore().get(0));
				Kit.getKit(id).setInv(player);
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
				// Players without the permission get only this message; the menu still closes
				// below.
				player.sendMessage(ChatColor.RED + "You aren't Vip !");
			}
			player.closeInventory();
		}

	}

}

// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A click on a slot of the inventory a player has open; the current item is null for an empty slot.
 * Raw slots past the open inventory's size are the player's own.
 */
public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	private final int rawSlot;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack currentItem, int rawSlot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
		this.rawSlot = rawSlot;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}

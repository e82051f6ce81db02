// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * Numbered slots with a title; an empty slot holds null.
 */
public class Inventory {
	private final ItemStack[] slots;
	private final String title;

	public Inventory(int size, String title) {
		this.slots = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return slots.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public void clear() {
		for (int i = 0; i < slots.length; i++) {
			slots[i] = null;
		}
	}

	/**
	 * Each copy is merged into similar stacks up to 64, and the rest fills empty slots.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].isSimilar(item)) {
					int moved = Math.min(left, 64 - slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() + moved);
					left -= moved;
				}
			}
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] == null) {
					slots[i] = item.clone();
					slots[i].setAmount(Math.min(left, 64));
					left -= slots[i].getAmount();
				}
			}
		}
	}

	/**
	 * Takes each item's amount off the similar stacks, emptying the slots that reach zero.
	 */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].isSimilar(item)) {
					int taken = Math.min(left, slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() - taken);
					left -= taken;
					if (slots[i].getAmount() == 0) {
						slots[i] = null;
					}
				}
			}
		}
	}

	/**
	 * The filled slots, as "slot: stack".
	 */
	@Override
	public String toString() {
		List<String> filled = new ArrayList<String>();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				filled.add(i + ": " + slots[i]);
			}
		}
		return filled.toString();
	}
}

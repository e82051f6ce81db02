// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.potion;

public enum PotionEffectType {
	DAMAGE_RESISTANCE, BLINDNESS, POISON, REGENERATION, INVISIBILITY
}

// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, DROPPED_ITEM, SPIDER, CREEPER
}

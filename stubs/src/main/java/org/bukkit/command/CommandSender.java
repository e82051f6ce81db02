// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.command;

/**
 * Who sent a command; in the stand-in, always a player.
 */
public interface CommandSender {
}

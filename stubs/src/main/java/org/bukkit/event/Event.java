// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.event;

/**
 * Something that happened on the server. The server acts on it only when no handler cancelled it.
 */
public class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}

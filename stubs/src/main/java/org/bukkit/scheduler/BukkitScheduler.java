// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs tasks on the server's one thread when their tick comes; within a tick, in the order they
 * were scheduled.
 */
public class BukkitScheduler {
	private static class Task {
		int id;
		Runnable runnable;
		long next;
		long period;
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		return add(runnable, delay, 0);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		return add(runnable, delay, period);
	}

	public void cancelTask(int id) {
		for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
			if (it.next().id == id) {
				it.remove();
			}
		}
	}

	/**
	 * Moves time one tick and runs the tasks due by then. A repeating task is due again after its
	 * period; a task scheduled while this tick runs waits for the next one.
	 */
	public void tick() {
		tick++;
		List<Task> due = new ArrayList<Task>();
		for (Task task : tasks) {
			if (task.next <= tick) {
				due.add(task);
			}
		}
		for (Task task : due) {
			if (!tasks.contains(task)) {
				continue;
			}
			if (task.period > 0) {
				task.next += task.period;
			} else {
				tasks.remove(task);
			}
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				Bukkit.getServer().print("Task " + task.id + " failed: " + e);
			}
		}
	}

	private int add(Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.id = ++lastId;
		task.runnable = runnable;
		task.next = tick + delay;
		task.period = period;
		tasks.add(task);
		return task.id;
	}
}

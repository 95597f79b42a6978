// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	static final List<BukkitRunnable> tasks = new ArrayList<>();
	static int ids;
	final int id = ++ids;

	/**
	 * Ignores delay and period, unlike Bukkit.
	 */
	public BukkitRunnable runTaskTimer(JavaPlugin p, long delay, long period){
		tasks.add(this);
		return this;
	}
	public int getTaskId(){
		return id;
	}
	public void cancel(){
		tasks.remove(this);
	}
	public static void tick(){
		for(BukkitRunnable t : new ArrayList<>(tasks)){
			t.run();
		}
	}
}

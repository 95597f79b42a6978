// Bukkit stand-in: the server, its own plugin manager and scheduler.
package org.bukkit;

import java.io.File;
import java.util.Map;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	public static final Bukkit server = new Bukkit();
	public Listener listener;

	public static Bukkit getScheduler(){
		return server;
	}
	public Bukkit getPluginManager(){
		return this;
	}
	public void registerEvents(Listener l, JavaPlugin p){
		// Keeps only the last listener and dispatches no events, unlike Bukkit, which keeps every
		// registered listener.
		listener = l;
	}
	public void scheduleSyncDelayedTask(JavaPlugin p, Runnable task, long delay){
		new BukkitRunnable(){
			int runs;
			@Override
			public void run(){
				if(++runs >= delay){
					task.run();
					cancel();
				}
			}
		}.runTaskTimer(p, 0, 1);
	}
	public static JavaPlugin load(File pluginsFolder) throws Exception {
		Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin p = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		p.config = new File(pluginsFolder, yml.get("name") + "/config.yml");
		p.onEnable();
		return p;
	}
	public static void main(String[] args) throws Exception {
		JavaPlugin p = load(new File("plugins"));
		for(String a : args){
			p.onCommand(System.out::println, () -> a, a, new String[0]);
		}
	}
}

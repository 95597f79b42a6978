// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	static JavaPlugin last;
	public File config;
	Map<String, Object> values;

	public JavaPlugin(){
		last = this;
	}
	public abstract void onEnable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
	/**
	 * Returns the last constructed plugin, whatever class is asked for.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> c){
		return c.cast(last);
	}
	public Bukkit getServer(){
		return Bukkit.server;
	}
	public void saveDefaultConfig(){
		config.getParentFile().mkdirs();
		try {
			if(!config.exists()){
				Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
			}
			values = new Yaml().load(new String(Files.readAllBytes(config.toPath()), "UTF-8"));
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public JavaPlugin getConfig(){
		return this;
	}
	/**
	 * A missing key throws here, unlike Bukkit, which returns 0.
	 */
	public int getInt(String key){
		return (Integer) values.get(key);
	}
	public String getString(String key){
		return (String) values.get(key);
	}
}

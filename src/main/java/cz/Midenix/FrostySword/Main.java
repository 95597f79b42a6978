/*
 * Gives permitted players a configured iron sword and freezes whatever they hit with it. The
 * command builds the sword from the Name and Durability config values. The damage listener
 * recognises the sword by comparing the held item's display name with the configured Name. On a
 * match it adds the victim to a freeze list, schedules the victim's removal after FreezeTime
 * seconds, and starts a per-tick task that teleports the victim back until it leaves the list.
 * Players and other entities go through identical steps with separate lists.
 */
package cz.Midenix.FrostySword;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Membership in these lists is what keeps each per-tick teleport task running.
	 */
	ArrayList<Player> freezePlayers = new ArrayList<Player>();
	ArrayList<Entity> freezeEntities = new ArrayList<Entity>();
	/**
	 * Only the latest task id is kept; each hit overwrites it.
	 */
	int timerPlayer;
	int timerEntity;
	@Override
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled config.yml only if none exists, so the Name, Durability, FreezeTime
		// and Message lookups find values.
		saveDefaultConfig();
	}
	/**
	 * Static, so it reaches the config through getPlugin(Main.class) rather than this.
	 */
	public static ItemStack sword(){
		ItemStack is = new ItemStack(Material.IRON_SWORD, 1);
		ItemMeta ism = is.getItemMeta();
		// Remaining uses; with Durability 100 the damage value set is 250 - 100 = 150.
		// Damage value is counted from the iron sword's maximum durability
		is.setDurability((short) (250 - getPlugin(Main.class).getConfig().getInt("Durability")));
		ism.setDisplayName(ChatColor.translateAlternateColorCodes('&', getPlugin(Main.class).getConfig().getString("Name")));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Frosty I");
		ism.setLore(lore);
		ism.addEnchant(Enchantment.PROTECTION_PROJECTILE, 1, false);
		ism.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		is.setItemMeta(ism);
		return is;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("frostysword")){
			if(sender instanceof Player){
				final Player p = (Player)sender;
				if(p.hasPermission("frostysword.*")){
				p.getInventory().addItem(sword());
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Message")));
				} else {
					p.sendMessage(ChatColor.RED + "You dont have permissions for this command!");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "This command is only for player!");
			}
		}
		// Returning true in every branch keeps Bukkit from printing the command's usage text.
		return true;
	}
	/**
	 * MONITOR with ignoreCancelled runs after other listeners and skips hits they cancelled.
	 */
	@EventHandler(priority=EventPriority.MONITOR, ignoreCancelled = true)
	public void damage(EntityDamageByEntityEvent e){
		final Entity damager = e.getDamager();
		final Entity entity = e.getEntity();

		if (damager instanceof Player){
			final Player p = (Player)damager;
			// FreezeTime is in seconds; times 20 ticks, so 3 gives 60 ticks.
			int time = (getConfig().getInt("FreezeTime") * 20); 
			try {
				// Any item carrying the same display name counts as the sword; an item without
				// meta or name throws here and the empty catch ends the handler.
				if (p.getInventory().getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', getPlugin(Main.class).getConfig().getString("Name")))){
					if (entity instanceof Player){
						final Location l = entity.getLocation();
						// Each hit adds one entry and each delayed task removes one, so a
						// repeatedly hit entity stays frozen until the last hit's timer fires.
						freezePlayers.add((Player)entity);
						Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){

							@Override
                            public void run() {
								freezePlayers.remove(entity);
                            }
						}, time);
						// Keep the target at its hit location every tick until the freeze ends
						timerPlayer = new BukkitRunnable(){
							@Override
							public void run(){
								if(freezePlayers.contains(entity)){
									entity.teleport(l);
								} else{
									cancel();
								}
							}
						}.runTaskTimer(this, 0, 1).getTaskId();
					}else {
						// Same steps as the player branch, using freezeEntities.
						final Location l = entity.getLocation();
						freezeEntities.add(entity);
						Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){

							@Override
                            public void run() {
								freezeEntities.remove(entity);
                            }
						}, time);
						timerEntity = new BukkitRunnable(){
							@Override
							public void run(){
								if(freezeEntities.contains(entity)){
									entity.teleport(l);
								} else{
									cancel();
								}
							}
						}.runTaskTimer(this, 0, 1).getTaskId();
					}		
				}
			} catch(Exception ex){

			}
		}
	}
}

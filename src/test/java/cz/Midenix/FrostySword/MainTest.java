/*
 * Drives the plugin's Main class through the stubs: each test loads it from plugin.yml with its
 * config under target/plugins, calls its command or damage handler directly, and advances time one
 * step per BukkitRunnable.tick(). Only the permitted player should receive the sword.
 */
package cz.Midenix.FrostySword;

import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.Test;

public class MainTest {

	@Test
	public void command() throws Exception {
		Main m = (Main) Bukkit.load(new File("target/plugins"));
		Player p = new Player("frostysword.*"), q = new Player(null);
		assertTrue(m.onCommand(p, () -> "frostysword", "", null));
		m.onCommand(q, () -> "frostysword", "", null);
		assertEquals("\u00a7b\u00a7lFrosty Sword", p.getItemInHand().getItemMeta().getDisplayName());
		assertEquals(150, p.getItemInHand().durability);
		assertEquals("[\u00a7bYou got the Frosty Sword!]", p.messages.toString());
		assertEquals("[\u00a7cYou dont have permissions for this command!]", q.messages.toString());
		assertNull(q.getItemInHand());
	}
	@Test
	public void freeze() throws Exception {
		Bukkit.load(new File("target/plugins"));
		Main m = (Main) Bukkit.server.listener;
		Player p = new Player(null), t = new Player(null);
		Location l = t.getLocation();
		m.damage(new EntityDamageByEntityEvent(p, t));
		p.addItem(Main.sword());
		for(int i = 0; i <= 60; i++){
			t.teleport(new Location());
			BukkitRunnable.tick();
			// l is reset to the location at i == 0 just before the sword hit, so the target must
			// be back at l after ticks 1 to 59 despite each teleport, but not at i == 0 (unarmed
			// hit) or at i == 60.
			assertEquals(i > 0 && i < 60, t.getLocation() == l);
			if(i == 0){
				l = t.getLocation();
				m.damage(new EntityDamageByEntityEvent(p, t));
			}
		}
	}
}

// Bukkit stand-in; enchants and flags show only in a game client.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	String displayName;
	public List<String> lore;

	public String getDisplayName(){
		return displayName;
	}
	public void setDisplayName(String name){
		displayName = name;
	}
	public void setLore(List<String> lore){
		this.lore = lore;
	}
	public void addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction){
	}
	public void addItemFlags(ItemFlag flag){
	}
}

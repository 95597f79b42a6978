// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	public short durability;
	ItemMeta meta = new ItemMeta();

	/**
	 * Ignores type and amount, which Bukkit keeps.
	 */
	public ItemStack(Material type, int amount){
	}
	public void setDurability(short durability){
		this.durability = durability;
	}
	public ItemMeta getItemMeta(){
		return meta;
	}
	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}
}

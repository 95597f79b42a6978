// Bukkit stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {

	final String permission;
	public final List<String> messages = new ArrayList<>();
	ItemStack hand;

	public Player(String permission){
		this.permission = permission;
	}
	/**
	 * Exact match on one name, unlike Bukkit, which checks the player's granted permissions.
	 */
	public boolean hasPermission(String name){
		return name.equals(permission);
	}
	@Override
	public void sendMessage(String message){
		messages.add(message);
	}
	public Player getInventory(){
		return this;
	}
	public void addItem(ItemStack item){
		if(hand == null){
			hand = item;
		}
	}
	public ItemStack getItemInHand(){
		return hand;
	}
}

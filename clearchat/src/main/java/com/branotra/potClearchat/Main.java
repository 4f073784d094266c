/*
 * Bukkit plugin whose command handler lets senders holding the clearchat permission scroll earlier
 * chat off every screen with a hundred blank broadcasts, then announce the clear in gold.
 */
package com.branotra.potClearchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	@Override
	public void onEnable() {
		getLogger().info(ChatColor.GOLD + "dis fucking plugin has been enabled");
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("chatutils.clearchat")) {
			for (int i = 0; i < 100; i++) {
				Bukkit.broadcastMessage("");
			}
			Bukkit.broadcastMessage(ChatColor.GOLD + "Chat has been cleared by a staff member!");
			return true;
		}
		// Senders without the permission get no output, and returning true keeps Bukkit from
		// printing usage.
		return true;
	}

}

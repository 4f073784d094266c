/*
 * Bukkit plugin that gives opted-in players a private staff channel. The command toggles the
 * sender's name in a shared name list and tells each listed player about the join or leave. The
 * chat listener reads that list and sends a listed player's messages only to online players who
 * hold the staffchat permission or are listed themselves. All message text comes from config keys
 * under messages, with & turned into Minecraft's § color marker.
 */
package com.branotra.potStaffchat;

import java.util.Vector;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffChat extends JavaPlugin implements Listener {
	/**
	 * Names rather than player objects are stored; the command adds a name only when it is absent,
	 * so each appears at most once.
	 */
	public Vector<String> StaffChat = new Vector<String>();

	public void onEnable() {
		Bukkit.getServer().getLogger().info("[StaffChat] By staffdev has been enabled!");
		// Without this registration onPlayerChat would never be called.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled config only when none exists, so the messages keys read later can be
		// found.
		saveDefaultConfig();
	}

	public void onDisable() {
		Bukkit.getServer().getLogger().info("[StaffChat] By staffdev has been disabled!");
	}

	public boolean isStaffChatting(Player player) {
		if (StaffChat.contains(player.getName())) {
			return true;
		}
		return false;
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		String chatprefix = getConfig().getString("messages.chatprefix");
		// Both characters are literal in a regex, so every & becomes a color-code marker.
		chatprefix = chatprefix.replaceAll("&", "§");
		String name = getConfig().getString("messages.name");
		name = name.replaceAll("&", "§");
		String color = getConfig().getString("messages.color");
		color = color.replaceAll("&", "§");
		for (Player online : Bukkit.getServer().getOnlinePlayers()) {
			if (isStaffChatting(player)) {
				// Cancelling stops normal delivery, so only the recipients chosen below see the
				// message.
				event.setCancelled(true);
				if (online.hasPermission("chatutils.staffchat") || isStaffChatting(online)) { 
					// With chatprefix "[SC]", name "&c" and player Alex, this reads "[SC] §cAlex"
					// plus an aqua colon, the color, a space and the text.
					online.sendMessage(chatprefix + " " + name + player.getName() + ChatColor.AQUA + ":" + color + " "+ event.getMessage());
				}
			}
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String tag, String[] args) {
		Player player = sender instanceof Player ? (Player) sender : null;
		String join = getConfig().getString("messages.join");
		join = join.replaceAll("&", "§");
		// The placeholder is filled in before the console check, using the sender's name.
		join = join.replaceAll("%PLAYER%", sender.getName());
		String leave = getConfig().getString("messages.leave");
		leave = leave.replaceAll("&", "§");
		leave = leave.replaceAll("%PLAYER%", sender.getName());
		String reload = getConfig().getString("messages.reload");
		reload = reload.replaceAll("&", "§");
		String prefix = getConfig().getString("messages.prefix");
		prefix = prefix.replaceAll("&", "§");
		if (!(sender instanceof Player)) {
			sender.sendMessage(
					prefix + ChatColor.DARK_RED + " Only players can execute this command!");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("StaffChat")) {
			if (player.hasPermission("chatutils.staffchat")) {
				if (args.length == 0) {
					// The leave notice goes out while the player is still listed, so they see it
					// too.
					if (isStaffChatting(player)) {
						for (String s : StaffChat) {
							Player recipient = Bukkit.getPlayerExact(s);
							if (recipient != null && recipient.isOnline()) {
								recipient.sendMessage(prefix + " " + leave);
							}
						
						}
						StaffChat.remove(player.getName());
						return true;
					}
					// Adding before the loop means the joining player also receives the join
					// message.
					StaffChat.add(player.getName());
					for (String s : StaffChat) {
						Player recipient = Bukkit.getPlayerExact(s);
						if (recipient != null && recipient.isOnline()) {
							recipient.sendMessage(prefix + " "
									+ join);
						}
						
					}
					return true;
				}else
	                if (args[0].equalsIgnoreCase("reload")) {
						if (player.hasPermission("chatutils.staffchat")) {
							reloadConfig();
							player.sendMessage(prefix + " " + reload);
						}
						else
							player.sendMessage(ChatColor.DARK_RED + " You do not have permissions to use this command!");
				
				}
			} else {
				player.sendMessage(ChatColor.DARK_RED + " You do not have permissions to use this command!");
			}
		}
		return true;
	}
	
	
}

// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	/**
	 * Any sender is granted any permission unless it overrides this, unlike Bukkit, which checks
	 * per sender.
	 */
	default boolean hasPermission(String permission) {
		return true;
	}

	default void sendMessage(String message) {
		System.out.println(message);
	}
}

// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only three of Bukkit's colours exist here.
	 */
	AQUA, DARK_RED, GOLD;

	@Override
	public String toString() {
		return "§" + "b46".charAt(ordinal());
	}
}

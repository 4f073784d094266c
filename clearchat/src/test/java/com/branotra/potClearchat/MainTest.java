/*
 * Checks that Alex's own /cc sends Alex nothing, while Steve's and the console's clears each send
 * Alex one block.
 */
package com.branotra.potClearchat;

import static org.bukkit.Bukkit.*;
import static org.junit.Assert.assertEquals;

import java.util.*;

import org.junit.Test;

public class MainTest {
	@Test
	public void clearsChatForStaffOnly() throws Exception {
		load();
		run("join Steve chatutils.clearchat");
		run("join Alex");
		run("Alex /cc");
		run("Steve /cc");
		run("/cc");
		List<String> cleared = new ArrayList<>(Collections.nCopies(100, ""));
		cleared.add("§6Chat has been cleared by a staff member!");
		// Adding the list to itself doubles it to 202 lines, one block per clear.
		cleared.addAll(cleared);
		assertEquals(cleared, getPlayerExact("Alex").messages());
	}
}

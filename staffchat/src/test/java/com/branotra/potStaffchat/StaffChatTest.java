/*
 * Runs staff chat toggles, a chat line, a refused player, a config edit with reload and a console
 * call, then checks what each player received.
 */
package com.branotra.potStaffchat;

import static org.bukkit.Bukkit.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;

import org.junit.Test;

public class StaffChatTest {
	@Test
	public void staffChatJobs() throws Exception {
		Path config = Path.of("plugins/StaffChat/config.yml");
		// Deleting the file makes the plugin copy a fresh default, so an edit left by an earlier
		// run cannot change the "left" wording.
		Files.deleteIfExists(config);
		load();
		for (String line : List.of("join Mod chatutils.staffchat", "join Steve chatutils.staffchat", "join Alex", "Mod /staffchat",
				"Steve /staffchat", "Mod /staffchat", "Steve hi", "Alex /staffchat")) {
			run(line);
		}
		// Changing the wording on disk shows that reload rereads the file: the later toggle-off
		// says "quit".
		Files.writeString(config, Files.readString(config).replace("left", "quit"));
		run("Steve /staffchat reload");
		run("Steve /staffchat");
		run("Steve bye");
		String staff = "§c[Staff] §", hi = "§c[SC] §eSteve§b:§f hi";
		assertEquals(List.of(staff + "aMod joined", staff + "aSteve joined", staff + "cMod left", hi, "<Steve> bye"),
				getPlayerExact("Mod").messages());
		assertEquals(List.of(staff + "aSteve joined", staff + "cMod left", hi, staff + "aReloaded", staff + "cSteve quit", "<Steve> bye"),
				getPlayerExact("Steve").messages());
		assertEquals(List.of("§4 You do not have permissions to use this command!", "<Steve> bye"), getPlayerExact("Alex").messages());
		// The console sender prints its replies to standard output, so its reply is checked in
		// captured output.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		run("/staffchat");
		assertTrue(out.toString().contains("Only players can execute this command!"));
	}
}

// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private String name;
	private URL description;
	private Path file;
	private FileConfiguration config;

	public void init(String name, URL description) {
		this.name = name;
		this.description = description;
		file = Path.of("plugins", name, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public void saveDefaultConfig() {
		try (InputStream in = new URL(description, "config.yml").openStream()) {
			Files.createDirectories(file.getParent());
			if (!Files.exists(file)) {
				Files.copy(in, file);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * A missing or unreadable file throws here and no bundled defaults apply, whereas Bukkit then
	 * gives an empty configuration backed by the jar's config.yml defaults.
	 */
	public void reloadConfig() {
		try (Reader reader = Files.newBufferedReader(file)) {
			config = new FileConfiguration(new Yaml().load(reader));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public record FileConfiguration(Map<String, Object> values) {
		public String getString(String path) {
			Object value = values;
			for (String key : path.split("\\.")) {
				value = ((Map<?, ?>) value).get(key);
			}
			return (String) value;
		}
	}
}

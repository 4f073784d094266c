// Stand-in for Bukkit and the Minecraft server: a console loading plugins by their plugin.yml.
package org.bukkit;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	static final CommandSender CONSOLE = () -> "CONSOLE";
	private static Bukkit server;
	Map<String, Player> players = new LinkedHashMap<>();
	List<Listener> listeners = new ArrayList<>();
	List<JavaPlugin> plugins = new ArrayList<>();
	Map<String, JavaPlugin> commands = new HashMap<>();

	public static Bukkit getServer() {
		return server;
	}

	public Logger getLogger() {
		return Logger.getGlobal();
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored in this stub, whereas Bukkit ties each registered listener to
	 * its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public static Player getPlayerExact(String name) {
		return server.players.get(name);
	}

	/**
	 * Only players receive the message here and nothing is returned, whereas Bukkit also sends it
	 * to the console and returns the recipient count.
	 */
	public static void broadcastMessage(String message) {
		server.players.values().forEach(player -> player.sendMessage(message));
	}

	public static void load() throws Exception {
		server = new Bukkit();
		for (URL url : Collections.list(ClassLoader.getSystemResources("plugin.yml"))) {
			Map<String, Object> description = new Yaml().load(url.openStream());
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
			plugin.init((String) description.get("name"), url);
			((Map<?, ?>) description.get("commands")).keySet().forEach(command -> server.commands.put(command.toString(), plugin));
			server.plugins.add(plugin);
			plugin.onEnable();
		}
	}

	public static void run(String line) throws Exception {
		String[] words = line.split(" ", 2);
		CommandSender sender = line.startsWith("/") ? CONSOLE : getPlayerExact(words[0]);
		String text = sender == CONSOLE ? line : words[1];
		if (words[0].equals("join")) {
			List<String> join = List.of(text.split(" "));
			server.players.put(join.get(0), new Player(join.get(0), join.subList(1, join.size()), new ArrayList<>()));
		} else if (text.startsWith("/")) {
			String[] command = text.substring(1).split(" ");
			server.commands.get(command[0]).onCommand(sender, () -> command[0], command[0], Arrays.copyOfRange(command, 1, command.length));
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, text);
			for (Listener listener : server.listeners) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
			if (!event.cancelled) {
				broadcastMessage("<" + sender.getName() + "> " + text);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			run(in.nextLine());
		}
		server.plugins.forEach(JavaPlugin::onDisable);
	}
}

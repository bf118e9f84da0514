// Bukkit stand-in and its server; each argument of main is a console line:
// join NAME PING [PERMISSION...] | quit NAME | NAME /COMMAND [ARGS...]
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static HashMap<String,Player> players;
	static Listener listener;

	public static Bukkit getServer() {
		return new Bukkit();
	}

	public static Player getPlayerExact(String name) {
		return players.get(name);
	}

	/**
	 * This is an exact lookup only, while Bukkit's getPlayer also matches name prefixes, ignoring
	 * case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Keeps only the last listener, whereas Bukkit keeps every registered one.
		Bukkit.listener = listener;
	}

	static void fire(Object event) throws Exception {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(listener, event);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		players = new HashMap<>();
		JavaPlugin plugin = (JavaPlugin)Class.forName(new PluginDescriptionFile().getMain()).newInstance();
		plugin.onEnable();
		for (String line : args) {
			String[] words = line.split(" ");
			if (words[0].equals("join")) {
				Player player = new CraftPlayer(words[1], Integer.parseInt(words[2]), Arrays.asList(words).subList(3, words.length));
				players.put(words[1], player);
				fire((PlayerJoinEvent)() -> player);
			} else if (words[0].equals("quit")) {
				Player player = players.get(words[1]);
				fire((PlayerQuitEvent)() -> player);
				players.remove(words[1]);
			} else {
				// Passes null for the Command, which Bukkit never does.
				plugin.onCommand(players.get(words[0]), null, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		}
		plugin.onDisable();
	}
}

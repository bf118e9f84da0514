// Bukkit stand-in, read from plugin.yml.
package org.bukkit.plugin;

import java.util.Scanner;

public class PluginDescriptionFile {
	String yml = new Scanner(getClass().getResourceAsStream("/plugin.yml"), "UTF-8").useDelimiter("\\A").next();

	public String getName() {
		return get("name");
	}

	public String getMain() {
		return get("main");
	}

	String get(String key) {
		// Takes raw text after "key: ", whereas Bukkit parses YAML and strips quotes.
		return yml.split("(?m)^" + key + ": ")[1].split("\n")[0];
	}
}

// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile();
	}

	/**
	 * Abstract here, but Bukkit gives these empty defaults, and onCommand returns false.
	 */
	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

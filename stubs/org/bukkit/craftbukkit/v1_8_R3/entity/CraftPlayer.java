// CraftBukkit stand-in, its own handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.List;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	public int ping;
	String name;
	List<String> permissions;

	public CraftPlayer(String name, int ping, List<String> permissions) {
		this.name = name;
		this.ping = ping;
		this.permissions = permissions;
	}

	public CraftPlayer getHandle() {
		return this;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * Prints to standard output, where Bukkit delivers the message to the player.
	 */
	public void sendMessage(String message) {
		System.out.println(name + " < " + message);
	}
}

// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;

public class Player implements CommandSender {

	public static Set<String> permissions = new HashSet<String>();

	String name;
	Location location;
	GameMode mode = GameMode.SURVIVAL;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Only the shared name-and-permission set counts; Bukkit also weighs operator status.
		return permissions.contains(name + " " + permission);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = to;
		sendMessage("* teleported to " + to);
	}

	public void teleport(Player to) {
		teleport(to.getLocation());
	}

	public GameMode getGameMode() {
		return mode;
	}

	public void setGameMode(GameMode mode) {
		this.mode = mode;
		sendMessage("* game mode " + mode);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		sendMessage("* hears " + sound);
	}

	public void hidePlayer(Player p) {
		// Only prints; unlike Bukkit, nothing is hidden.
		sendMessage("* no longer sees " + p.getName());
	}

	public void showPlayer(Player p) {
		sendMessage("* sees " + p.getName() + " again");
	}

}

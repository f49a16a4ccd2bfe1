// Stand-in for the server console: loads the plugin in plugin.yml, then reads lines from standard input.
package org.bukkit.craftbukkit;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Main {

	public static JavaPlugin plugin;
	static Map<String, Object> yml = new PluginDescriptionFile().yml;

	public static void load() throws Exception {
		new File("plugins").mkdir();
		// A plain constructor call, without Bukkit's loader setup such as the data folder.
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public static void line(String line) throws Exception {
		String[] w = line.split(" ");
		if (w[0].equals("join")) {
			double[] at = { 0, 64, 0 };
			for (int i = 2; i < w.length; i++) {
				at[i - 2] = Double.parseDouble(w[i]);
			}
			Player p = new Player(w[1], new Location(at[0], at[1], at[2]));
			Bukkit.getOnlinePlayers().add(p);
			Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
		} else if (w[0].equals("perm")) {
			Player.permissions.add(w[1] + " " + w[2]);
		} else if (w[0].equals("wait")) {
			Bukkit.getScheduler().pass(Long.parseLong(w[1]));
		} else {
			int i = w[0].startsWith("/") ? 0 : 1;
			CommandSender s = i == 0 ? Bukkit.getConsoleSender() : Bukkit.getPlayerExact(w[0]);
			String name = w[i].substring(1);
			if (((Map<?, ?>) yml.get("commands")).containsKey(name)) {
				// The result is ignored; Bukkit shows the command's usage when onCommand returns
				// false.
				plugin.onCommand(s, new Command(name), name, Arrays.copyOfRange(w, i + 1, w.length));
			} else {
				s.sendMessage("Unknown command: /" + name);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			line(in.nextLine());
		}
	}

}

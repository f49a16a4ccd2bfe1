// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.command.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {

	public void onEnable() {
	}

	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() {
		// Rereads plugin.yml; Bukkit keeps one.
		return new PluginDescriptionFile();
	}

}

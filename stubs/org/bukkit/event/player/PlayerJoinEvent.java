// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerJoinEvent {

	Player player;

	public PlayerJoinEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

}

/*
 * On every join, has the new player hide each player held in the shared main.spec collection.
 */
package de.fendalix.events;

import de.fendalix.main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Event_Join implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		for (Player all : main.spec) {
			p.hidePlayer(all);
		}
	}

}

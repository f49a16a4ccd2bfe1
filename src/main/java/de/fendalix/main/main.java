/*
 * Handles player reports in a Bukkit plugin. Reported names are kept in the static list rp and
 * saved to reports.yml under the key "reportet", and staff with the right permissions are told of
 * new reports. /report adds a name and starts a per-sender cooldown, /spec takes a report by
 * storing the staff member's location and game mode before switching them to spectator and hiding
 * them, and /finish restores both. The command handler, the join handler and the delayed cooldown
 * task all share the static fields, and onEnable must fill rp from cfg before any command reads
 * it.
 */
package de.fendalix.main;

import de.fendalix.events.Event_Join;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.libs.jline.internal.InputStreamReader;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

	/**
	 * Prefix put in front of every chat and console message.
	 */
	public static String pf = "§eReport §8➟ §7 ";

	/**
	 * Resource id sent to the SpigotMC update check in onEnable.
	 */
	public static int resource = 42103;

	public static Plugin plugin;

	public static File file = new File("plugins//report", "reports.yml");
	public static File ordner = new File("plugins//report");
	/**
	 * Loaded when the class is initialized, which is before onEnable creates the folder and file,
	 * so the first run starts from an empty configuration.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * Names of reported players, possibly repeated, because /report appends without checking for
	 * duplicates.
	 */
	public static List<String> rp = new ArrayList<String>();

	/**
	 * Players who may not send another report yet; entries are removed by the delayed task in
	 * onCommand.
	 */
	public static ArrayList<Player> timer = new ArrayList<Player>();

	/**
	 * loc, spec and gm together hold the state of staff who are spectating a report, so that
	 * /finish can undo /spec.
	 */
	public static HashMap<Player, Location> loc = new HashMap<Player, Location>();
	public static ArrayList<Player> spec = new ArrayList<Player>();
	public static HashMap<Player, GameMode> gm = new HashMap<Player, GameMode>();

	public void onEnable() {
		plugin = this;
		Bukkit.getPluginManager().registerEvents(new Event_Join(), this);
		System.out.println(pf + "Prüfe auf Updates...");
		// Ask the SpigotMC API for the latest published version of this resource
		try {
			HttpURLConnection con = (HttpURLConnection) new URL("http://www.spigotmc.org/api/general.php")
					.openConnection();
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.getOutputStream().write(("key=YOUR_SPIGOT_API_KEY&resource="
					+ resource).getBytes("UTF-8"));
			// Only the first line of the response is read, and it is compared case-insensitively
			// with the version in plugin.yml.
			String version = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();

			if (!version.equalsIgnoreCase(getDescription().getVersion())) {
				System.err.println(pf + "Es ist eine neue Version verfügbar §b" + version);
			} else {
				System.out.println(pf + "Das Plugin befindet sich auf der aktuellsten Version.");
			}
		} catch (Exception ex) {
			System.err.println(pf
					+ "§4ERROR: §7Es konnte keine Verbindung mit SpigotMC.org hergestellt werden und somit auch nicht auf Updates geprüft werden. Schaue manuell auf der Downloadseite des Plugins.");
		}

		if (!ordner.exists()) {
			ordner.mkdir();
		}
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Bukkit.getConsoleSender().sendMessage(pf + "§3Programmierer: §5" + getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage(pf + "§3Version: §5" + getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage(pf + "§3Status: §aOnline");
		Bukkit.getPluginManager().registerEvents(this, this);
		// Replaces the empty list set at class load with the names saved by earlier sessions.
		rp = cfg.getStringList("reportet");
	}

	/**
	 * Every command is routed through this method, and it always returns true, so Bukkit never
	 * shows the usage text from plugin.yml.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (s instanceof Player) {
			Player p = (Player) s;
			if (cmd.getName().equalsIgnoreCase("report")) {
				// The reason is a single argument, so "/report Steve fly hack" has three arguments
				// and only gets the usage message.
				if (args.length == 2) {
					Player pargs = Bukkit.getPlayer(args[0]);
					String grund = args[1];
					if (pargs != null) {
						if (!timer.contains(p)) {
							timer.add(p);
							// The resolved full name is stored, not args[0], so /spec and
							// /closereport must be given the exact name.
							rp.add(pargs.getName());
							cfg.set("reportet", rp);
							for (Player all : Bukkit.getOnlinePlayers()) {
								if (all.hasPermission("report.message")) {
									all.sendMessage(pf + "§8========[§e§lReport§8]========");
									all.sendMessage(pf + "§3Neuer Report!");
									all.sendMessage(pf + "§3Reportet wurde: §c" + args[0]);
									all.sendMessage(pf + "§3Reportet von: §a" + p.getName());
									all.sendMessage(pf + "§3Grund: §e§l" + grund);
									new FancyMessage(pf + "§a§lAnnehmen §7{§8*§7} ")
											.tooltip("§7►Klicke hier um den Report anzunehmen◄")
											.command("/spec " + pargs.getName()).send(all);
									all.sendMessage(pf + "§8============================");
								}
							}
							p.sendMessage(
									pf + "§3Du hast den Report für §c" + args[0] + " §3erstellt. Ein Teammitglied wird sich darum kümmern!");
							try {
								cfg.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							p.sendMessage(pf + "Du musst §c§l5Minuten §7nach einem Report warten um einen neuen auszustellen.");
						}
					} else {
						s.sendMessage(pf + "§cDer Spieler ist nicht §a§lOnline");
					}
					// Report cooldown: 6000 ticks (5 minutes)
					Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
						@Override
						public void run() {
							timer.remove(p);
						}
					}, 6000);
				} else {
					p.sendMessage(pf + "§cBenutze: /report <Name> <Grund>");
				}
			}
			if (cmd.getName().equalsIgnoreCase("reports")) {
				if (p.hasPermission("report.list")) {
					p.sendMessage(pf + "§8========[§e§lReport§8]========");
					// Repeated names appear once per report.
					for (String name : rp) {
						p.sendMessage(pf + "§e§l" + name + " §7[/spec <" + name + ">]");
					}
				} else {
					p.sendMessage(pf + "§cKeine Rechte!");
				}
			}
			if (cmd.getName().equalsIgnoreCase("spec")) {
				if (p.hasPermission("report.spec")) {
					if (args.length == 1) {
						Player target = Bukkit.getPlayerExact(args[0]);
						// This check is case-sensitive, while getPlayerExact ignores case.
						if (rp.contains(args[0])) {
							if (target != null) {
								// putIfAbsent keeps the location and mode from the first /spec, so
								// taking a second report before /finish still returns the player
								// to where they first started.
								loc.putIfAbsent(p, p.getLocation());
								gm.putIfAbsent(p, p.getGameMode());
								p.teleport(target);
								p.setGameMode(GameMode.SPECTATOR);
								p.sendMessage(pf + "§3Du hast den Report von §e§l" + args[0] + " §3angenommen");
								p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
								spec.add(p);
								for (Player all : Bukkit.getOnlinePlayers()) {
									// The loop hides p from every online player, p included.
									all.hidePlayer(p);
								}
								// Taking a report deletes one entry for that name and saves the
								// list.
								rp.remove(args[0]);
								cfg.set("reportet", rp);
								try {
									cfg.save(file);
								} catch (IOException e) {
									e.printStackTrace();
								}
							} else {
								p.sendMessage(pf + "§cDieser Spieler ist nicht online!");
							}
						} else {
							p.sendMessage(pf + "§cDieser Spieler wurde nicht reportet!");
						}
					} else {
						p.sendMessage(pf + "§cBenutze: /spec <Name>");
					}
				} else {
					p.sendMessage(pf + "§cKeine Rechte!");
				}
			}
			if (cmd.getName().equalsIgnoreCase("finish")) {
				if (p.hasPermission("report.finish")) {
					if (args.length == 0) {
						// A player who is not spectating gets no reply.
						if (spec.contains(p)) {
							// remove both reads and clears the stored location, so a later /spec
							// records a fresh one.
							p.teleport(loc.remove(p));
							p.sendMessage(pf + "Du hast den Report beendet.");
							// removeIf drops every entry for p, which also covers a player added
							// to spec by more than one /spec.
							spec.removeIf(p::equals);
							p.setGameMode(gm.remove(p));
							p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1, 1);
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.showPlayer(p);
							}
						}
					} else {
						p.sendMessage(pf + "Syntax: §c/finish");
					}
				} else {
					p.sendMessage(pf + "§cDafür hast du keine Rechte!");
				}
			}
			if (cmd.getName().equalsIgnoreCase("closereport")) {
				if (p.hasPermission("report.del")) {
					if (args.length == 1) {
						// List.remove deletes only the first match, so a name reported twice stays
						// listed once, and the confirmation is sent even if the name was absent.
						rp.remove(args[0]);
						cfg.set("reportet", rp);
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(pf + "§3Du hast den Report von §e§l" + args[0] + " §3gelöscht!");
					} else {
						p.sendMessage(pf + "§e§lBenutze: §7/closereport <Name>");
					}
				} else {
					p.sendMessage(pf + "§cKeine Rechte!");
				}
			}
			if (cmd.getName().equalsIgnoreCase("closeall")) {
				if (p.hasPermission("report.closeall")) {
					if (args.length == 0) {
						rp.clear();
						cfg.set("reportet", rp);
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						p.sendMessage(pf + "§3Du hast alle Reports §e§lgelöscht!");
					} else {
						p.sendMessage(pf + "§cSyntax: /closeall");
					}
				} else {
					p.sendMessage(pf + "§cKeine Rechte!");
				}
			}
		} else {
			s.sendMessage("Du bist kein Spieler!");
		}
		return true;
	}

	/**
	 * Registered in onEnable together with Event_Join.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("report.notify")) {
			if (rp.size() == 0) {
				p.sendMessage(pf + "§e§lEs gibt keine neuen Reports!");
			} else {
				p.sendMessage(pf + "§e§lEs sind noch Reports offen!");
			}
		}
		// Every online player is told, including the one who joined.
		if (rp.contains(p.getName())) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				all.sendMessage(pf + "§3§lDer Spieler §e§l" + p.getName()
						+ " §3§list gejoint und noch immer reportet!");
			}
		} else {
			return;
		}
	}

	/**
	 * Returns the instance stored in onEnable, and null before the plugin is enabled.
	 */
	public static Plugin getInstance() {
		return plugin;
	}

}

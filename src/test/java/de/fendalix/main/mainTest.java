package de.fendalix.main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.craftbukkit.*;
import org.bukkit.entity.*;
import org.junit.*;
import org.spigotmc.*;
import com.sun.net.httpserver.*;

public class mainTest {

	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static String started;

	@BeforeClass
	public static void boot() throws Exception {
		new File("plugins/report").mkdirs();
		Files.writeString(Paths.get("plugins/report/reports.yml"), "reportet: [Eve]");
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setErr(System.out);
		System.setProperty("http.proxyHost", "127.0.0.1");
		started = load("2.0") + run("perm A report.list", "join A", "A /reports");
	}

	@Before
	public void reset() {
		Bukkit.getOnlinePlayers().clear();
		Player.permissions.clear();
		main.rp.clear();
	}

	static String load(String version) throws Exception {
		HttpServer api = SpigotApi.start("0", "42103=" + version);
		// Port 0 lets the fake API take a free port; with no version the proxy points at port 1
		// instead, so the plugin's request fails.
		System.setProperty("http.proxyPort", "" + (version == null ? 1 : api.getAddress().getPort()));
		Main.load();
		api.stop(0);
		return run();
	}

	static String run(String... lines) throws Exception {
		for (String line : lines) {
			Main.line(line);
		}
		String said = out.toString("UTF-8");
		out.reset();
		return said;
	}

	static void see(String said, String... parts) {
		for (String part : parts) {
			assertTrue(said, said.contains(part));
		}
	}

	static String saved() throws Exception {
		return Files.readString(main.file.toPath());
	}

	@Test
	public void start() throws Exception {
		see(started, "verfügbar §b2.0", "§e§lEve");
		see(load("1.0"), "aktuellsten Version");
		see(load(null), "§4ERROR");
	}

	@Test
	public void report() throws Exception {
		String said = run("perm A report.message", "join A", "join Bob", "join C", "C /report bob x");
		assertFalse(said.contains("[C] {"));
		see(said, "[A] §eReport §8➟ §7 §3Reportet wurde: §cbob",
				"\"/spec Bob\"", "[C] §eReport §8➟ §7 §3Du hast");
		// Typed bob but saved as Bob, the online player's own name.
		see(saved(), "reportet: [Bob]");
		see(run("C /report Bob", "C /report Zed x", "/report Bob x"), "Benutze: /report", "nicht §a§lOnline", "kein Spieler!");
		// 5999 ticks after C's report the cooldown holds; one more reaches 6000 and reporting
		// works again.
		see(run("wait 5999", "C /report Bob x"), "warten");
		see(run("wait 1", "C /report Bob x"), "erstellt");
	}

	@Test
	public void reports() throws Exception {
		see(run("join Bob", "Bob /reports"), "Keine Rechte");
	}

	@Test
	public void specThenFinish() throws Exception {
		// Dave joins while A spectates, so the join listener hides A from him.
		see(run("perm A report.spec", "perm A report.finish", "join A 1 2 3", "join Bob 4 5 6", "join C", "C /report Bob x",
				"A /spec Bob", "join Dave", "Dave /report Bob x", "A /spec Bob"), "[A] * teleported to 4.0 5.0 6.0",
				"[A] * game mode SPECTATOR", "[Bob] * no longer sees A", "[Dave] * no longer sees A");
		see(saved(), "reportet: []");
		see(run("A /finish x", "A /finish"), "Syntax: §c/finish", "[A] * teleported to 1.0 2.0 3.0",
				"[A] * game mode SURVIVAL", "[Dave] * sees A again");
		// A no longer spectates, so another /finish prints nothing.
		assertEquals("", run("A /finish"));
		main.rp.add("Eve");
		see(run("A /spec Bob", "A /spec Eve", "A /spec"), "nicht reportet", "nicht online!", "Benutze: /spec");
	}

	@Test
	public void close() throws Exception {
		main.rp.add("Eve");
		main.rp.add("Bob");
		run("perm A report.del", "perm A report.closeall", "join A", "A /closereport Eve");
		see(saved(), "reportet: [Bob]");
		run("A /closeall");
		see(saved(), "reportet: []");
	}

	@Test
	public void join() throws Exception {
		see(run("perm A report.notify", "join A"), "keine neuen Reports");
		main.rp.add("Bob");
		see(run("perm C report.notify", "join C", "join Bob"), "noch Reports offen", "§e§lBob §3§list gejoint");
	}

}

/*
 * Drives the plug-in through scripted console lines and checks the text that reaches standard
 * output. Each test gets a fresh server in its own temporary folder, with Admin joined and made
 * operator, Bob joined as a plain player, and all output captured in one buffer. The run helper
 * clears that buffer before sending its lines, so each string it returns holds only what those
 * lines printed. assertSaid looks for substrings where only part of the output is fixed, and
 * assertEquals is used where the whole text is known.
 */
package me.Telrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs the plug-in on the stand-in server (stubs/) as it loads it, and reads what the console shows
public class AdminToolGUITest {
	/**
	 * Captured once when the class loads, before any test redirects them, so stop can put the real
	 * streams back.
	 */
	private static final PrintStream console = System.out, errors = System.err;
	/**
	 * The contents expected after each player-list menu title: Admin's entry in slot 0 and Bob's
	 * in slot 1, each with the red colour code.
	 */
	private static final String heads = ": 0=§cAdmin, 1=§cBob\n";
	/**
	 * Collects everything printed, since System.out and System.err both point into it during a
	 * test.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/**
	 * JUnit supplies a new empty directory for each test, so files such as saved bans never carry
	 * over between tests.
	 */
	@TempDir
	File folder;

	@BeforeEach
	public void start() throws Exception {
		// UTF-8 matches the decoding in run, so the § colour sign comes back unchanged.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Server.run prints stack traces to System.err, so this makes them show up in the returned
		// text and break exact comparisons.
		System.setErr(System.out);
		// Constructing the server also makes it the one that the static Bukkit methods answer for.
		server = new Server(folder);
		// The test class path must hold the plug-in's plugin.yml, whose main class is created and
		// enabled here.
		server.load(getClass().getClassLoader());
		// Being an operator, Admin passes every permission check, while Bob has none.
		run("join Admin", "op Admin", "join Bob");
	}

	@AfterEach
	public void stop() {
		System.setOut(console);
		System.setErr(errors);
	}

	private String run(String... lines) {
		// Drops output from setup and from earlier calls, so the result covers only these lines.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private void assertSaid(String said, String... lines) {
		for (String line : lines) {
			assertTrue(said.contains(line), "\"" + line + "\" missing from:\n" + said);
		}
	}

	@Test
	public void enablesWithItsDataFolder() {
		File data = new File(folder, "plugins/AdminToolGUI");
		assertTrue(new File(data, "banlist").isDirectory());
		assertTrue(new File(data, "config.yml").isFile());
	}

	@Test
	public void adminToolCommandHelpsGivesAndOpensForOperatorsOnly() {
		assertSaid(run("Admin /admintool"), "[Admin] §b/admintool get§8 - Gives you the admin tool.\n");
		assertSaid(run("Admin /admintool get"), "[Admin] gets §cAdminTool\n");
		assertSaid(run("Admin /admintool open"), "[Admin] opens §cAdminTool - main page: 0=");
		// Lines starting with / come from the console, which is expected to get no output at all
		// here.
		assertEquals("", run("/admintool", "/admintool get"));
		String refused = run("Bob /admintool get", "Bob /admintool open");
		assertEquals("[Bob] §4You do not have permission to use this command\n"
				+ "[Bob] §4You do not have permission to use this command\n", refused);
	}

	@Test
	public void clickingWithTheToolOpensTheMainPage() {
		// Admin is not yet holding the tool, so this right click is expected to do nothing.
		assertEquals("", run("Admin rightclick"));
		run("Admin /admintool get");
		assertSaid(run("Admin rightclick"), "[Admin] opens §cAdminTool - main page: 0=");
		assertEquals("", run("Bob rightclick"));
		// Bob's inventory is empty, so this named star fills slot 0, the slot the stub treats as
		// held, and his click then reaches the permission check.
		run("give Bob NETHER_STAR §cAdminTool");
		assertEquals("[Bob] §4You do not have permission to use this command\n", run("Bob rightclick"));
	}

	@Test
	public void rightClickingAPlayerWithTheToolSkipsTheMainPageOnce() {
		run("Admin /admintool get");
		// This fires an entity event on Bob and then a RIGHT_CLICK_AIR interaction, yet only the
		// test messages are expected, so the main page must stay shut for that click; the next
		// plain click opens it again.
		assertEquals("[Admin] TEST COMPLETED!(clicker)\n[Bob] TEST COMPLETED (target)\n", run("Admin rightclick Bob"));
		assertSaid(run("Admin rightclick"), "[Admin] opens §cAdminTool - main page: 0=");
	}

	@Test
	public void mainPageOpensEachMenuAndCloses() {
		// Each pair is a main-page slot and the title and contents expected once it is clicked.
		String[][] menus = { { "3", "kick menu" + heads }, { "5", "ban menu" + heads }, { "9", "mute menu" + heads },
				{ "18", "Freeze menu" + heads }, { "0", "gamemode menu: 10=§cGamemode Survival" } };
		for (String[] menu : menus) {
			assertSaid(run("Admin /admintool open", "Admin click " + menu[0]), "[Admin] opens §cAdminTool - " + menu[1]);
		}
		// Admin holds nothing yet, so the unnamed star fills slot 0; clicking main-page slot 1,
		// that star or outside the window must print nothing.
		run("give Admin NETHER_STAR", "Admin /admintool open");
		assertEquals("", run("Admin click 1", "Admin click own 0", "Admin click outside"));
		assertEquals("[Admin] closes §cAdminTool - main page\n", run("Admin click 22"));
	}

	@Test
	public void kickMenuKicksNamingTheKicker() {
		assertSaid(run("Admin /admintool open", "Admin click 3", "Admin click 1"),
				"Bob was kicked: §cYou have been kicked! \n§ckicked by: §7 Admin\n");
		// The kick removed Bob from the online list, so he rejoins. The tool lands in Admin's slot
		// 0, so the click on own 0 below hits the tool, and Bob quits before his entry is clicked.
		run("join Bob", "Admin /admintool get", "Admin /admintool open", "Admin click 3", "Bob quit");
		assertEquals("[Admin] §cPlayer not found!\n", run("Admin click own 0", "Admin click outside", "Admin click 1"));
	}

	private String ban() {
		return run("Admin /admintool open", "Admin click 5", "Admin click 1");
	}

	@Test
	public void banMenuBansForeverAndRefusesTheRejoin() throws Exception {
		// The stub derives Bob's UUID from his name alone, so the file path can be built before
		// any ban exists.
		File file = new File(folder, "plugins/AdminToolGUI/banlist/" + Bukkit.getPlayerExact("Bob").getUniqueId() + ".yml");
		run("Admin /admintool get", "Admin /admintool open", "Admin click 5", "Bob quit");
		// With Bob offline, clicking his entry bans no one and writes no file.
		assertEquals("[Admin] §cPlayer not found!\n", run("Admin click own 0", "Admin click outside", "Admin click 1"));
		assertFalse(file.exists());
		run("join Bob");
		assertSaid(ban(), "Bob was kicked: §cYou have been banned! \n§cbanned by: §7 Admin\n");
		String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertSaid(saved, "name: Bob\n", "by: Admin\n", "banexpire: never\n");
		// Only the shape of the saved time is checked (two-digit fields, a four-digit year, then
		// hours, minutes and seconds), because its value depends on the clock.
		assertTrue(saved.matches("(?s).*datum: \\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d\n.*"), saved);
		assertSaid(run("join Bob"), "Bob could not join: §cYour permanently banned on this server! \n§7Banned by: Admin\n");
	}

	@Test
	public void unbanFromAPlayerOrTheConsoleLetsTheBannedJoin() {
		ban();
		// Unbanning is expected to work both from a player and from the console, each with its own
		// wording; with no name, both print usage.
		assertEquals("[Admin] §cPlayer §4Bob §c successfully unbanned!\n", run("Admin /unban Bob"));
		assertEquals("Bob joined\n", run("join Bob"));
		ban();
		assertEquals("Player Bob successfully unbanned\n", run("/unban Bob"));
		assertEquals("Bob joined\n", run("join Bob"));
		assertEquals("[Admin] §use: /unban <player>\nuse /unban <player>\n", run("Admin /unban", "/unban"));
	}

	@Test
	public void gameModeMenuSetsTheModeAndGoesBack() {
		// Pairs of gamemode-menu slot and expected GameMode name; the plug-in's own message uses
		// the lower-case name.
		String[] modes = { "10", "SURVIVAL", "12", "CREATIVE", "14", "ADVENTURE", "16", "SPECTATOR" };
		for (int i = 0; i < modes.length; i += 2) {
			run("Admin /admintool open", "Admin click 0");
			assertEquals("Admin is now in game mode " + modes[i + 1] + "\n[Admin] §8[§4AdminToolGUI§8] §cYou are now in gamemode "
					+ modes[i + 1].toLowerCase() + "!\n[Admin] closes §cAdminTool - gamemode menu\n", run("Admin click " + modes[i]));
		}
		run("give Admin NETHER_STAR", "Admin /admintool open", "Admin click 0");
		assertEquals("", run("Admin click own 0", "Admin click outside"));
		assertSaid(run("Admin click 18"), "[Admin] opens §cAdminTool - main page: 0=");
	}

	@Test
	public void freezeMenuHoldsAPlayerUntilClickedAgain() {
		assertSaid(run("Admin /admintool open", "Admin click 18", "Admin click 1"), "[Bob] §cYou have been frozen By: §4Admin\n");
		run("Admin /admintool get");
		assertEquals("", run("Admin click own 0", "Admin click outside"));
		// The cancelled move leaves Bob at the Player stub's starting point of 0 64 0.
		assertEquals("[Bob] You can't move, you are frozen!\nBob is at 0.0 64.0 0.0\n", run("Bob move 5 64 5"));
		// A second click on Bob's entry is expected to unfreeze him, so the same move then
		// succeeds.
		assertSaid(run("Admin click 1"), "[Bob] §aYou have been unfrozen!\n");
		assertEquals("Bob is at 5.0 64.0 5.0\n", run("Bob move 5 64 5"));
	}

	@Test
	public void muteCommandSilencesAndASecondMuteLetsSpeak() {
		assertSaid(run("Admin /mute Bob"), "[Bob] §cYou have been Muted By: Admin\n");
		assertEquals("[Bob] §cYou are Muted!\n", run("Bob chat hi"));
		// Muting a player who is already muted is expected to unmute him.
		assertSaid(run("Admin /mute Bob"), "[Bob] §aYou have been unmuted!\n");
		assertEquals("[Admin] <Bob> hi\n[Bob] <Bob> hi\n", run("Bob chat hi"));
		// The console mutes under the name CONSOLE.
		assertSaid(run("/mute Bob", "/unmute Bob"), "[Bob] §cYou have been Muted By: CONSOLE\n", "[Bob] §aYou have been unmuted!\n");
	}

	@Test
	public void muteMenuMutesIntoTheListedListAndUnmutes() {
		// Carl is muted first, so the list below is expected to show him ahead of Bob.
		run("join Carl", "Admin /mute Carl");
		assertSaid(run("Admin /admintool open", "Admin click 9", "Admin click 1"), "[Admin] §aSuccessfully muted Bob\n");
		run("Admin /admintool get");
		assertEquals("", run("Admin click own 0", "Admin click outside"));
		assertEquals("[Bob] §cYou are Muted!\n", run("Bob chat hi"));
		assertEquals("[Admin] §cAll muted players:\n[Admin] §7[Carl, Bob]\n", run("Admin /mute list"));
		assertSaid(run("Admin click 1"), "[Admin] §aSuccessfully unmuted Bob\n");
		assertSaid(run("Bob chat hi"), "[Admin] <Bob> hi\n");
	}

	@Test
	public void unmuteLetsAMutedPlayerChat() {
		run("Admin /mute Bob");
		assertEquals("[Bob] §aYou have been unmuted!\n[Admin] §aSuccessfully unmuted Bob\n", run("Admin /unmute Bob"));
		assertSaid(run("Bob chat hi"), "[Admin] <Bob> hi\n");
	}

	@Test
	public void muteAndUnmuteAnswerUsageAndUnknownNames() {
		// With no name given, each command is expected to answer only with its usage line.
		assertEquals("[Admin] §cuse: /mute <player>\n[Admin] §cuse: /unmute <player>\n", run("Admin /mute", "Admin /unmute"));
		assertEquals("[Admin] §cPlayer not found!\n[Admin] §cPlayer not found!\n", run("Admin /mute Carl", "Admin /unmute Carl"));
	}
}

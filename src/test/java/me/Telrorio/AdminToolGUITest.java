package me.Telrorio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs the plug-in on the stand-in server (stubs/) as it loads it, and reads what the console shows
public class AdminToolGUITest {
	private static final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@TempDir
	File folder;

	@BeforeEach
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(folder);
		server.load(getClass().getClassLoader());
	}

	@AfterEach
	public void stop() {
		System.setOut(console);
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void enablesWithItsDataFolderAndCommands() {
		File data = new File(folder, "plugins/AdminToolGUI");
		assertTrue(new File(data, "banlist").isDirectory());
		assertTrue(new File(data, "config.yml").isFile());
		String said = run("join Admin", "Admin /admintool", "Admin /unban", "Admin /mute");
		assertTrue(said.contains("[Admin] §b/admintool open§8 - Opens the admintool gui\n"), said);
		assertTrue(said.contains("[Admin] §use: /unban <player>\n"), said);
		assertTrue(said.contains("[Admin] §cuse: /mute <player>\n"), said);
	}
}

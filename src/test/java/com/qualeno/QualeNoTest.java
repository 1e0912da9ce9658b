/*
 * Exercises the mod end to end through the stub launcher, typing key presses and clicks as the
 * launcher's commands and reading what they print, then calls ProfileManager directly for the
 * rules underneath. start boots one client for the whole class in a temporary game folder, with
 * System.out sent into a shared buffer that run resets and reads back. Before each test, clear
 * closes any open screen and empties config/qualeno. The client and its bindings are not rebuilt
 * between tests, so binds applied in one test are still set in the next.
 */
package com.qualeno;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_304;
import net.minecraft.class_310;

/**
 * The jobs, run as typed into the launcher, then the rules of ProfileManager they rest on.
 */
class QualeNoTest {

	/**
	 * Each constant presses the default key of one of the mod's three bindings, as listed by
	 * loadRegistersTheThreeKeys.
	 */
	private static final String SAVE = "key key.keyboard.left.bracket";
	private static final String NEXT = "key key.keyboard.right.bracket";
	private static final String MENU = "key key.keyboard.x";
	/**
	 * Shared by every test; run resets it, so its result covers only the commands it was given.
	 */
	private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	@TempDir
	static Path game;
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		System.setOut(new PrintStream(OUT, true));
		// JUnit fills the static temp folder before this runs, and the client made here lives for
		// the whole class.
		Launcher.start(game);
		dir = game.resolve("config/qualeno");
	}

	@BeforeEach
	void clear() throws IOException {
		// A screen left open by an earlier test would block the menu key and swallow clicks.
		class_310.method_1551().method_1507(null);
		Files.createDirectories(dir);
		try (Stream<Path> files = Files.list(dir)) {
			// Profiles from earlier tests would change list order and the next free name.
			files.forEach(f -> f.toFile().delete());
		}
	}

	/** Types the commands into the launcher and returns what they printed. */
	private static String run(String... commands) {
		OUT.reset();
		// Each command is followed by a tick and a draw, so the output also holds the open
		// screen's boxes and labels.
		for (String command : commands) Launcher.command(command);
		return OUT.toString();
	}

	/** Stores a profile whose binds are the given pairs of binding and key. */
	private static void save(String name, String... binds) throws IOException {
		Profile p = new Profile(name);
		// The arguments are read as binding and key pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < binds.length; i += 2) p.binds.put(binds[i], binds[i + 1]);
		ProfileManager.save(p);
	}

	private static class_304 binding(String name) {
		// Throws NoSuchElementException if no binding has that translation key.
		return class_310.method_1551().field_1690.field_1839.stream().filter(km -> km.method_1431().equals(name)).findFirst().orElseThrow();
	}

	@Test
	void loadRegistersTheThreeKeys() {
		String out = run("binds");
		assertTrue(out.contains("key.qualeno.next = key.keyboard.right.bracket (qualeno:category)"), out);
		assertTrue(out.contains("key.qualeno.save = key.keyboard.left.bracket (qualeno:category)"), out);
		assertTrue(out.contains("key.qualeno.menu = key.keyboard.x (qualeno:category)"), out);
	}

	@Test
	void saveKeyStoresBindsWithoutOwnKeys() throws IOException {
		save("profile-1");
		// profile-1 is taken, so the next free name is profile-2.
		assertTrue(run(SAVE).contains("Saved current binds as profile-2"));
		Profile p = ProfileManager.load("profile-2");
		assertEquals(binding("key.jump").method_1428(), p.binds.get("key.jump"));
		assertFalse(p.binds.keySet().stream().anyMatch(k -> k.startsWith("key.qualeno.")));
	}

	@Test
	void nextKeyAppliesProfilesInTurnAndWraps() throws IOException {
		save("a", "key.jump", "key.keyboard.j");
		save("b", "key.jump", "key.keyboard.k");
		// The test does not fix which profile comes first, so it reads the first press and derives
		// the rest: if a comes first, second is b and the key is key.keyboard.k.
		String first = run(NEXT).contains("Profile: a") ? "a" : "b";
		String second = first.equals("a") ? "b" : "a";
		String key = second.equals("a") ? "key.keyboard.j" : "key.keyboard.k";
		assertTrue(run(NEXT).contains("Profile: " + second));
		assertEquals(key, binding("key.jump").method_1428());
		// Applying a profile also writes options.txt.
		assertTrue(Files.readString(game.resolve("options.txt")).contains("key_key.jump:" + key));
		run("key " + key);
		// The new key reaches key.jump only if the key-to-binding table was rebuilt after
		// applying.
		assertTrue(binding("key.jump").method_1436());
		// With two profiles, the third press wraps back to the first.
		assertTrue(run(NEXT).contains("Profile: " + first));
	}

	@Test
	void nextKeyHintsSkipsUnreadableAndStaysInRange() throws IOException {
		assertTrue(run(NEXT).contains("No profiles yet"));
		// An empty file cannot be loaded, so the run reports a and still reaches b.
		Files.writeString(dir.resolve("a.json"), "");
		save("b");
		String out = run(NEXT, NEXT);
		assertTrue(out.contains("Could not load profile: a") && out.contains("Profile: b"), out);
		save("c");
		// Presses at most three times until c is current.
		for (int i = 0; i < 3 && !run(NEXT).contains("Profile: c"); i++);
		ProfileManager.delete("c");
		// c was current and is now gone, yet the next press must still land on b and not fail past
		// the shorter list.
		assertTrue(run(NEXT).contains("Profile: b"));
	}

	@Test
	void menuKeyOpensMenuUnlessAScreenIsOpen() {
		run(MENU);
		assertInstanceOf(ProfileMenuScreen.class, class_310.method_1551().field_1755);
		class_310.method_1551().method_1507(new RenameProfileScreen(null, "a"));
		run(MENU);
		assertInstanceOf(RenameProfileScreen.class, class_310.method_1551().field_1755);
	}

	@Test
	void menuSaveAddsARow() {
		run(MENU);
		// The window is 400 by 240, and the click coordinates assume the menu's layout: 150,50 is
		// the save button.
		String out = run("click 150 50");
		assertTrue(out.contains("Saved profile: profile-1") && out.contains("[Load: profile-1]"), out);
		assertTrue(Files.exists(dir.resolve("profile-1.json")));
	}

	@Test
	void menuDeleteAllLeavesNoRows() throws IOException {
		save("a");
		save("b");
		run(MENU);
		// 150,70 is the delete-all button.
		String out = run("click 150 70");
		assertTrue(out.contains("All profiles deleted!") && !out.contains("[Load:"), out);
		assertEquals(List.of(), ProfileManager.list());
	}

	@Test
	void menuLoadAppliesAndCloses() throws IOException {
		save("a", "key.inventory", "key.keyboard.g");
		run(MENU);
		// 150,100 is the load button of the first row.
		assertTrue(run("click 150 100").contains("Applied profile: a"));
		assertEquals("key.keyboard.g", binding("key.inventory").method_1428());
		assertNull(class_310.method_1551().field_1755);
	}

	@Test
	void menuRenameRenamesOnlyANewNameAndReturns() throws IOException {
		save("a");
		run(MENU);
		// 230,100 is the first row's rename button, whose field starts with the old name, drawn as
		// a_.
		assertTrue(run("click 230 100").contains("[a_]"));
		// Focuses the field at 150,110, types, and confirms at 150,140.
		String out = run("click 150 110", "type b", "click 150 140");
		assertTrue(out.contains("Renamed to: b") && out.contains("[Load: b]"), out);
		assertEquals("b", ProfileManager.load("b").name);
		assertEquals(List.of("b"), ProfileManager.list());
		// Neither a blank name nor the current name renames anything, yet both return to the menu.
		for (String name : List.of(" ", "b")) {
			out = run("click 230 100", "click 150 110", "type " + name, "click 150 140");
			assertFalse(out.contains("Renamed"), out);
			assertInstanceOf(ProfileMenuScreen.class, class_310.method_1551().field_1755);
		}
		// 150,160 cancels the rename.
		run("click 230 100", "click 150 160");
		assertInstanceOf(ProfileMenuScreen.class, class_310.method_1551().field_1755);
		assertEquals(List.of("b"), ProfileManager.list());
	}

	@Test
	void menuDeleteRemovesTheRow() throws IOException {
		save("a");
		save("b");
		run(MENU);
		// Rows are sorted, so 280,100 deletes a.
		String out = run("click 280 100");
		assertTrue(out.contains("Deleted profile: a") && !out.contains("[Load: a]") && out.contains("[Load: b]"), out);
	}

	@Test
	void menuRowsStopAboveCloseWhichCloses() throws IOException {
		for (int i = 1; i <= 7; i++) save("p" + i);
		String out = run(MENU);
		// Rows start at y 100, 22 apart, so p5 sits at 100 + 4 × 22 = 188 and p6 would reach the
		// close button at 220.
		assertTrue(out.contains("[Load: p5] at 100,188") && !out.contains("p6"), out);
		run("click 150 220");
		assertNull(class_310.method_1551().field_1755);
	}

	@Test
	void applySkipsUnknownAndOwnKeysAndKeepsAbsentOnes() throws IOException {
		String jump = binding("key.jump").method_1428();
		String forward = binding("key.forward").method_1428();
		// key.keyboard.nosuch is not a known key and key.qualeno.next is the mod's own binding, so
		// only key.inventory changes.
		save("a", "key.jump", "key.keyboard.nosuch", "key.inventory", "key.keyboard.i", "key.qualeno.next", "key.keyboard.n");
		ProfileManager.apply(ProfileManager.load("a"));
		assertEquals(jump, binding("key.jump").method_1428());
		assertEquals("key.keyboard.i", binding("key.inventory").method_1428());
		assertEquals("key.keyboard.right.bracket", binding("key.qualeno.next").method_1428());
		assertEquals(forward, binding("key.forward").method_1428());
	}

	@Test
	void loadRejectsEmptyMalformedAndNullBinds() throws IOException {
		Files.writeString(dir.resolve("a.json"), "");
		// A binds field of null fails like an empty or truncated file.
		Files.writeString(dir.resolve("b.json"), "{\"name\": \"b\", \"binds\": null}");
		Files.writeString(dir.resolve("c.json"), "{\"binds\": {");
		assertThrows(IOException.class, () -> ProfileManager.load("a"));
		assertThrows(IOException.class, () -> ProfileManager.load("b"));
		assertThrows(IOException.class, () -> ProfileManager.load("c"));
	}

	@Test
	void renameKeepsASharedFileAndMovesToAnother() throws IOException {
		save("my profile!");
		// The space and ! both become _ in the file name.
		assertTrue(Files.exists(dir.resolve("my_profile_.json")));
		// The new name maps to the same file, so only the stored name changes.
		ProfileManager.rename("my profile!", "my_profile_");
		assertEquals("my_profile_", ProfileManager.load("my_profile_").name);
		ProfileManager.rename("my_profile_", "c");
		assertEquals(List.of("c"), ProfileManager.list());
	}

	@Test
	void listTakesJsonStemsSortedAndNextFreeNameFillsGaps() throws IOException {
		save("profile-3");
		save("profile-1");
		// Only .json files count as profiles.
		Files.writeString(dir.resolve("notes.txt"), "");
		assertEquals(List.of("profile-1", "profile-3"), ProfileManager.list());
		// The lowest unused number is taken, not one past the highest.
		assertEquals("profile-2", ProfileManager.nextFreeName());
	}
}

// Stand-in for the game: the options, with a few of the game's own key bindings.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class class_315 {

	private static final class_304.class_11900 GAME = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "game"));

	public final List<class_304> field_1839 = new ArrayList<>(List.of(
			new class_304("key.forward", 87, GAME),
			new class_304("key.jump", 32, GAME),
			new class_304("key.inventory", 69, GAME)));
	private final Path file;

	public class_315(Path gameDir) {
		this.file = gameDir.resolve("options.txt");
	}

	/** Writes options.txt, one line a key binding. */
	public void method_1640() {
		List<String> lines = new ArrayList<>();
		for (class_304 km : field_1839) lines.add("key_" + km.method_1431() + ":" + km.method_1428());
		try {
			Files.write(file, lines);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

// Stand-in for the game: keyboard keys by name, a small table of letters, digits, space and brackets.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3675 {

	private static final Map<String, class_306> KEYS = new HashMap<>();

	static {
		for (char c = 'a'; c <= 'z'; c++) add(String.valueOf(c), Character.toUpperCase(c));
		for (char c = '0'; c <= '9'; c++) add(String.valueOf(c), c);
		add("space", 32);
		add("left.bracket", 91);
		add("right.bracket", 93);
	}

	private static void add(String name, int code) {
		KEYS.put("key.keyboard." + name, new class_306("key.keyboard." + name, code));
	}

	/** The key of that name; IllegalArgumentException for a name not in the table. */
	public static class_306 method_15981(String name) {
		class_306 key = KEYS.get(name);
		if (key == null) throw new IllegalArgumentException("Unknown key: " + name);
		return key;
	}

	static class_306 byCode(int code) {
		return KEYS.values().stream().filter(k -> k.code() == code).findFirst().orElseThrow();
	}

	public record class_306(String name, int code) {}
}

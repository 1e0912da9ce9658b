// Stand-in for the game: a key binding. Key presses reach bindings through the table from key to binding.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 {

	private static final List<class_304> ALL = new ArrayList<>();
	private static final Map<class_3675.class_306, class_304> BY_KEY = new HashMap<>();

	private final String translationKey;
	public final class_11900 category;
	private class_3675.class_306 key;
	private int presses;

	public class_304(String translationKey, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.category = category;
		this.key = class_3675.byCode(code);
		ALL.add(this);
		BY_KEY.put(key, this);
	}

	public String method_1431() {
		return translationKey;
	}

	public String method_1428() {
		return key.name();
	}

	public void method_1422(class_3675.class_306 key) {
		this.key = key;
	}

	/** Rebuilds the table from key to binding. */
	public static void method_1426() {
		BY_KEY.clear();
		for (class_304 binding : ALL) BY_KEY.put(binding.key, binding);
	}

	/** A press of that key, counted on the binding the table gives for it. */
	public static void press(class_3675.class_306 key) {
		class_304 binding = BY_KEY.get(key);
		if (binding != null) binding.presses++;
	}

	/** True once for each press not yet consumed. */
	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}

	public record class_11900(class_2960 id) {

		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}

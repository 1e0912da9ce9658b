package com.qualeno;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

/**
 * Storage, capture and application for profiles.
 *
 * <p>Applying a profile sets each bound key, refreshes the key lookup table
 * and writes the game options so the change persists.</p>
 */
@Environment(EnvType.CLIENT)
public final class ProfileManager {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path DIR = FabricLoader.getInstance().getConfigDir().resolve(QualeNoClient.MOD_ID);
	/** Our own keys are excluded from profiles. */
	private static final String OWN_PREFIX = "key." + QualeNoClient.MOD_ID + ".";

	private ProfileManager() {}

	/**
	 * Own keys are skipped, so a profile never captures or rebinds the cycle, save and menu keys.
	 */
	public static Profile captureCurrent(String name) {
		Profile p = new Profile(name);
		for (class_304 km : class_310.method_1551().field_1690.field_1839) {
			if (!km.method_1431().startsWith(OWN_PREFIX)) {
				p.binds.put(km.method_1431(), km.method_1428());
			}
		}
		return p;
	}

	public static void apply(Profile p) {
		class_310 mc = class_310.method_1551();
		for (class_304 km : mc.field_1690.field_1839) {
			if (km.method_1431().startsWith(OWN_PREFIX)) continue;
			// Bindings absent from the profile keep their current key.
			String key = p.binds.get(km.method_1431());
			if (key != null) {
				try {
					km.method_1422(class_3675.method_15981(key));
				} catch (IllegalArgumentException ignored) {
					// Unknown key name: skip this bind, apply the rest.
				}
			}
		}
		class_304.method_1426();
		mc.field_1690.method_1640();
	}

	public static void save(Profile p) throws IOException {
		Files.createDirectories(DIR);
		// Different names can share one file. "a b" and "a_b" both write a_b.json, so the later
		// save replaces the earlier one.
		Files.writeString(DIR.resolve(safe(p.name) + ".json"), GSON.toJson(p));
	}

	public static Profile load(String name) throws IOException {
		Profile p;
		try {
			p = GSON.fromJson(Files.readString(DIR.resolve(safe(name) + ".json")), Profile.class);
		} catch (JsonParseException e) {
			throw new IOException("Empty or invalid profile: " + name, e);
		}
		// Gson yields null for empty input and leaves binds null for "binds": null. Both, like
		// malformed JSON, are rejected so callers see only IOException.
		if (p == null || p.binds == null) throw new IOException("Empty or invalid profile: " + name);
		return p;
	}

	public static void delete(String name) {
		try {
			Files.deleteIfExists(DIR.resolve(safe(name) + ".json"));
		} catch (IOException ignored) {}
	}

	public static void rename(String oldName, String newName) throws IOException {
		if (oldName.equals(newName)) return;
		Profile p = load(oldName);
		p.name = newName;
		// The new file is written before the old one is deleted, so a failed save leaves the
		// original in place.
		save(p);
		// Both names may reach the same file, also when they differ only in case on a file system
		// that ignores case; then the saved file must stay.
		if (!Files.isSameFile(DIR.resolve(safe(oldName) + ".json"), DIR.resolve(safe(newName) + ".json"))) {
			Files.deleteIfExists(DIR.resolve(safe(oldName) + ".json"));
		}
	}

	/** Profile names, sorted, without the .json extension. */
	public static List<String> list() {
		List<String> names = new ArrayList<>();
		try {
			Files.createDirectories(DIR);
			try (Stream<Path> files = Files.list(DIR)) {
				// Names are file stems. For stems made only of letters, digits, _ and -, safe()
				// returns them unchanged, so load and delete reach the same file.
				files.map(f -> f.getFileName().toString())
					 .filter(n -> n.endsWith(".json"))
					 .forEach(n -> names.add(n.substring(0, n.length() - ".json".length())));
			}
		} catch (IOException ignored) {}
		names.sort(String::compareTo);
		return names;
	}

	public static String nextFreeName() {
		List<String> existing = list();
		int i = 1;
		while (existing.contains("profile-" + i)) i++;
		return "profile-" + i;
	}

	private static String safe(String s) {
		// Any character outside letters, digits, _ and - becomes _, so "my profile!" maps to
		// my_profile_.
		return s.replaceAll("[^a-zA-Z0-9_-]", "_");
	}
}

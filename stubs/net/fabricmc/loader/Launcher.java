// Stand-in for the loader and the game: loads the mods named in fabric.mod.json, then passes typed commands to the game.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_746;

public final class Launcher {

	/** The text field clicked last, which takes the typing. */
	private static class_342 focused;

	public static void main(String[] args) throws Exception {
		start(Path.of(args.length > 0 ? args[0] : "run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) command(line.trim());
	}

	/** Creates the client for that game folder, runs each client entrypoint and puts the player in a world. */
	public static class_310 start(Path gameDir) throws Exception {
		Files.createDirectories(gameDir);
		new FabricLoader(gameDir);
		class_310 client = new class_310(gameDir);
		try (Reader meta = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"))) {
			for (JsonElement name : JsonParser.parseReader(meta).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
			}
		}
		client.field_1724 = new class_746();
		return client;
	}

	/** Runs one command, then one client tick, then draws the open screen. */
	public static void command(String line) {
		class_310 client = class_310.method_1551();
		String[] words = line.split(" ", 2);
		String arg = words.length > 1 ? words[1] : "";
		try {
			switch (words[0]) {
				case "key" -> class_304.press(class_3675.method_15981(arg));
				case "click" -> click(client, arg.split(" "));
				case "type" -> {
					if (focused == null) System.out.println("No text field clicked");
					else focused.method_1852(arg);
				}
				case "binds" -> client.field_1690.field_1839.forEach(km ->
						System.out.println(km.method_1431() + " = " + km.method_1428() + " (" + km.category.id() + ")"));
				default -> System.out.println("Unknown command: " + line);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.out.println("Cannot run '" + line + "': " + e.getMessage());
		}
		client.tick();
		if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), 0, 0, 0);
	}

	private static void click(class_310 client, String[] xy) {
		int x = Integer.parseInt(xy[0]);
		int y = Integer.parseInt(xy[1]);
		if (client.field_1755 == null) {
			System.out.println("No screen open");
			return;
		}
		for (class_339 w : client.field_1755.widgets) {
			if (w.contains(x, y)) {
				if (w instanceof class_342 field) focused = field;
				w.onClick();
				return;
			}
		}
	}
}

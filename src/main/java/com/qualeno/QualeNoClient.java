/*
 * Registers three mod key bindings and, at the end of every client tick, drains each one's queued
 * presses: one cycles through saved profiles applying each in turn, one saves the current binds as
 * a new profile, and one opens ProfileMenuScreen. The cycle position lives in a static index
 * shared across ticks. Feedback goes through toast, which drops messages while there is no player.
 */
package com.qualeno;

import java.io.IOException;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;

/**
 * Bind Profile Next, client mod entry point.
 *
 * <p>Registers three keybinds and polls them once per client tick.</p>
 */
@Environment(EnvType.CLIENT)
public class QualeNoClient implements ClientModInitializer {

	/** Mod id used throughout the mod. */
	public static final String MOD_ID = "qualeno";

	private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "category"));

	private static class_304 nextKey;
	private static class_304 saveKey;
	private static class_304 menuKey;

	/** Index into ProfileManager.list() of the profile applied last. */
	private static int index = -1;

	@Override
	public void onInitializeClient() {
		nextKey = KeyBindingHelper.registerKeyBinding(new class_304("key.qualeno.next", 93, CATEGORY));
		saveKey = KeyBindingHelper.registerKeyBinding(new class_304("key.qualeno.save", 91, CATEGORY));
		menuKey = KeyBindingHelper.registerKeyBinding(new class_304("key.qualeno.menu", 88, CATEGORY));

		// Each while loop runs once per queued press, so several presses within one tick are all
		// handled.
		ClientTickEvents.END_CLIENT_TICK.register(mc -> {
			while (nextKey.method_1436()) cycle(mc);
			while (saveKey.method_1436()) saveCurrent(mc);
			while (menuKey.method_1436()) openMenu(mc);
		});
	}

	private static void cycle(class_310 mc) {
		List<String> names = ProfileManager.list();
		if (names.isEmpty()) {
			toast(mc, "No profiles yet. Press the save key to store your current binds.");
			return;
		}
		// Starting from -1, the first press picks index 0; with three profiles, presses give 0, 1,
		// 2, 0. The index counts into the sorted list as it is now, so adding or removing profiles
		// can shift which name it hits.
		index = (index + 1) % names.size();
		String name = names.get(index);
		try {
			ProfileManager.apply(ProfileManager.load(name));
			toast(mc, "Profile: " + name);
		} catch (IOException e) {
			toast(mc, "Could not load profile: " + name);
		}
	}

	private static void saveCurrent(class_310 mc) {
		String name = ProfileManager.nextFreeName();
		try {
			ProfileManager.save(ProfileManager.captureCurrent(name));
			toast(mc, "Saved current binds as " + name);
		} catch (IOException e) {
			toast(mc, "Could not save profile");
		}
	}

	private static void openMenu(class_310 mc) {
		// Opens the menu only when no other screen is showing.
		if (mc.field_1755 == null) {
			mc.method_1507(new ProfileMenuScreen());
		}
	}

	private static void toast(class_310 mc, String message) {
		if (mc.field_1724 != null) {
			mc.field_1724.method_7353(class_2561.method_43470(message), true);
		}
	}
}

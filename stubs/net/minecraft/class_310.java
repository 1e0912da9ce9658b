// Stand-in for the game: the client, with its options, player, open screen and tick.
package net.minecraft;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {

	private static class_310 instance;

	public final class_315 field_1690;
	public class_746 field_1724;
	public class_437 field_1755;

	public class_310(Path gameDir) {
		this.field_1690 = new class_315(gameDir);
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	/** Opens the screen, initialised anew on a scaled window of 400 by 240; null closes it. */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.init(this, 400, 240);
	}

	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.run(this);
	}
}

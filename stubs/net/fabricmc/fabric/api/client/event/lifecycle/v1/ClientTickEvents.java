// Stand-in for Fabric API: callbacks that the client runs at the end of each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public final class ClientTickEvents {

	public static final Event END_CLIENT_TICK = new Event();

	public interface EndTick {
		void onEndTick(class_310 client);
	}

	public static final class Event {
		private final List<EndTick> callbacks = new ArrayList<>();

		public void register(EndTick callback) {
			callbacks.add(callback);
		}

		public void run(class_310 client) {
			for (EndTick callback : callbacks) callback.onEndTick(client);
		}
	}
}

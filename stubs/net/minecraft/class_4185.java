// Stand-in for the game: a button that runs its press action when clicked.
package net.minecraft;

public class class_4185 extends class_339 {

	private final class_2561 message;
	private final PressAction action;

	private class_4185(class_2561 message, PressAction action, int x, int y, int width, int height) {
		super(x, y, width, height);
		this.message = message;
		this.action = action;
	}

	public static class_7840 method_46430(class_2561 message, PressAction action) {
		return new class_7840(message, action);
	}

	@Override
	public void onClick() {
		action.onPress(this);
	}

	@Override
	void draw(class_332 context) {
		context.box(message.getString(), this);
	}

	public interface PressAction {
		void onPress(class_4185 button);
	}

	public static class class_7840 {
		private final class_2561 message;
		private final PressAction action;
		/**
		 * Width and height stay 0 unless method_46434 is called, unlike the game's builder, which
		 * defaults to 150 by 20.
		 */
		private int x, y, width, height;

		class_7840(class_2561 message, PressAction action) {
			this.message = message;
			this.action = action;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(message, action, x, y, width, height);
		}
	}
}

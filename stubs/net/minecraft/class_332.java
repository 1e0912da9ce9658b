// Stand-in for the game: the draw context, which prints what it draws.
package net.minecraft;

public class class_332 {

	public void method_27534(class_327 renderer, class_2561 text, int centreX, int y, int colour) {
		System.out.println("== " + text.getString() + " == (centred at " + centreX + "," + y + ")");
	}

	void box(String label, class_339 w) {
		System.out.println("[" + label + "] at " + w.x + "," + w.y + " size " + w.width + "x" + w.height);
	}
}

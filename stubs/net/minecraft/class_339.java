// Stand-in for the game: a widget, a box on the screen.
package net.minecraft;

public abstract class class_339 {

	final int x, y, width, height;

	class_339(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean contains(int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	public void onClick() {}

	abstract void draw(class_332 context);
}

// Stand-in for the game: a one-line text field.
package net.minecraft;

public class class_342 extends class_339 {

	private String text = "";
	private int maxLength = 32;

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height);
	}

	/** Sets the text, cut to the maximum length. */
	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public String method_1882() {
		return text;
	}

	@Override
	void draw(class_332 context) {
		context.box(text + "_", this);
	}
}

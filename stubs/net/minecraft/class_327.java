// Stand-in for the game: the text renderer.
package net.minecraft;

public class class_327 {
}

/*
 * Static helpers that position shapes and set visibility over arrays of HUD entities.
 */
package com.galmeza.game.jump2.resource;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;

/*
 * Placement and visibility helpers for groups of HUD entities.
 */
public class Layout {
	/**
	 * Centres the shape's unscaled size in a width x height area at the parent's origin.
	 */
	public static void center(RectangularShape shape, float width, float height) {
		// A shape 100 wide in a 480 wide area gets x (480 - 100) x 0.5 = 190.
		shape.setPosition((width - shape.getWidth()) * .5f, (height - shape.getHeight()) * .5f);
	}

	/**
	 * Splits fromX..toX into equal slots and centres one sprite in each; y is kept.
	 */
	public static void arrange(float fromX, float toX, Sprite[] sprites) {
		// From 0 to 300 with three sprites 40 wide: slot 100, x 30, 130 and 230.
		float slot = (toX - fromX) / sprites.length;
		for (int i = 0; i < sprites.length; i++) {
			sprites[i].setX(fromX + slot * (i + .5f) - sprites[i].getWidth() * .5f);
		}
	}

	public static void hideFrom(int index, IEntity[] entities) {
		// Hides entities from index to the end; those before it are left as they are.
		for (int i = index; i < entities.length; i++) entities[i].setVisible(false);
	}

	/**
	 * Shows the first count entities and hides the rest.
	 */
	public static void showFirst(int count, IEntity[] entities) {
		for (int i = 0; i < entities.length; i++) entities[i].setVisible(i < count);
	}
}

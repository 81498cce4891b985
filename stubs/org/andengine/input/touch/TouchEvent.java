// Stand-in for AndEngine's TouchEvent: no pointer ids, no pooling, no MotionEvent.
package org.andengine.input.touch;

public class TouchEvent {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2, ACTION_CANCEL = 3;
	private final float mX, mY;
	private final int mAction;

	private TouchEvent(float x, float y, int action) {
		mX = x;
		mY = y;
		mAction = action;
	}

	public static TouchEvent obtain(float x, float y, int action) { return new TouchEvent(x, y, action); }
	public float getX() { return mX; }
	public float getY() { return mY; }
	public boolean isActionDown() { return mAction == ACTION_DOWN; }
	public boolean isActionUp() { return mAction == ACTION_UP; }
	public boolean isActionMove() { return mAction == ACTION_MOVE; }
	public boolean isActionCancel() { return mAction == ACTION_CANCEL; }
}

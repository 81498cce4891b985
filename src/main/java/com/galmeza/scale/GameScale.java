package com.galmeza.scale;

/**
 * Поддержка различного разрешения
 *
 */
public class GameScale
{
	/**
	 * RGame.onCreate sets 1.0 for high resolution and 2.0 otherwise.
	 */
	private static float scale = 1.0f; // hi res
	
	public static float getScale()
	{
		return scale;
	}
	
	public static void setScale(float s)
	{
		scale = s;
	}
}

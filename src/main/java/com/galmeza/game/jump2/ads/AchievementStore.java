/*
 * Holds one process-wide instance whose Data wraps a map from Integer to Achievement; callers fill
 * and read it through getData().getMap().
 */
package com.galmeza.game.jump2.ads;

import com.badlogic.gdx.utils.IdentityMap;

/**
 * The game's achievements by number, retried before the achievements screen opens
 */
public class AchievementStore
{
	private static final AchievementStore instance = new AchievementStore();
	
	private final Data data = new Data();
	
	public static AchievementStore getInstance()
	{
		return instance;
	}
	
	public Data getData()
	{
		return data;
	}
	
	public static class Data
	{
		/**
		 * IdentityMap compares keys by reference, so a lookup must use the same Integer object
		 * that was put.
		 */
		private final IdentityMap<Integer, Achievement> map = new IdentityMap<>();
		
		public IdentityMap<Integer, Achievement> getMap()
		{
			return map;
		}
	}
}

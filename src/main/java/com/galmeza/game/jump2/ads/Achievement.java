/*
 * An immutable pair of an id and an enabled flag, both fixed at construction and only read
 * afterwards.
 */
package com.galmeza.game.jump2.ads;

/**
 * A Play games achievement; one with no id is never sent
 */
public class Achievement
{
	private final String id;
	
	private final boolean enabled;
	
	public Achievement(String id, boolean enabled)
	{
		this.id = id;
		this.enabled = enabled;
	}
	
	public String getId()
	{
		return id;
	}
	
	public boolean isEnabled()
	{
		return enabled;
	}
}

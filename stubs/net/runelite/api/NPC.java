// Stand-in for the game client's plugin API
package net.runelite.api;

public class NPC extends Actor
{
	private final int id;

	public NPC(int id, int animation)
	{
		super(animation);
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}

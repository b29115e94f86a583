// Stand-in for the game client's plugin API
package net.runelite.api.widgets;

import net.runelite.api.Point;

// An item slot or a button of the game's interface, at its place on the canvas
public class Widget
{
	public volatile boolean hidden;
	private final int itemId;
	private final Point canvasLocation;
	private final Widget[] children;

	public Widget(int itemId, int x, int y, Widget... children)
	{
		this.itemId = itemId;
		this.canvasLocation = new Point(x, y);
		this.children = children;
	}

	public Widget[] getChildren()
	{
		return children;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public int getItemId()
	{
		return itemId;
	}

	public Point getCanvasLocation()
	{
		return canvasLocation;
	}
}

// Stand-in for the game client's plugin API
package net.runelite.client.input;

import java.awt.event.MouseEvent;

// A mouse listener of the MouseManager: each returns the event, consumed to stop it
public class MouseAdapter
{
	/**
	 * No moved, entered or exited methods here, unlike RuneLite.
	 */
	public MouseEvent mouseClicked(MouseEvent mouseEvent)
	{
		return mouseEvent;
	}

	public MouseEvent mousePressed(MouseEvent mouseEvent)
	{
		return mouseEvent;
	}

	public MouseEvent mouseReleased(MouseEvent mouseEvent)
	{
		return mouseEvent;
	}

	public MouseEvent mouseDragged(MouseEvent mouseEvent)
	{
		return mouseEvent;
	}
}

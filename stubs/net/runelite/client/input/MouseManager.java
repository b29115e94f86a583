// Stand-in for the game client's plugin API
package net.runelite.client.input;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;

// The canvas's mouse events pass through these listeners before they reach the game
@Singleton
public class MouseManager
{
	private final List<MouseAdapter> listeners = new CopyOnWriteArrayList<>();

	/**
	 * No unregister method here, unlike RuneLite's MouseManager.
	 */
	public void registerMouseListener(MouseAdapter listener)
	{
		listeners.add(listener);
	}

	public MouseEvent process(MouseEvent e)
	{
		for (MouseAdapter listener : listeners)
		{
			if (e.isConsumed())
			{
				break;
			}
			switch (e.getID())
			{
				case MouseEvent.MOUSE_PRESSED: e = listener.mousePressed(e); break;
				case MouseEvent.MOUSE_RELEASED: e = listener.mouseReleased(e); break;
				case MouseEvent.MOUSE_CLICKED: e = listener.mouseClicked(e); break;
				case MouseEvent.MOUSE_DRAGGED: e = listener.mouseDragged(e); break;
			}
		}
		return e;
	}
}

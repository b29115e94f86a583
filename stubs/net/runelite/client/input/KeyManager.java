// Stand-in for the game client's plugin API
package net.runelite.client.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;

// The canvas's key events pass through these listeners before they reach the game
@Singleton
public class KeyManager
{
	private final List<KeyListener> listeners = new CopyOnWriteArrayList<>();

	public void registerKeyListener(KeyListener listener)
	{
		listeners.add(listener);
	}

	public void unregisterKeyListener(KeyListener listener)
	{
		listeners.remove(listener);
	}

	public KeyEvent process(KeyEvent e)
	{
		for (KeyListener listener : listeners)
		{
			if (e.isConsumed())
			{
				break;
			}
			// KEY_TYPED reaches no listener here, unlike RuneLite's KeyManager.
			if (e.getID() == KeyEvent.KEY_PRESSED)
			{
				listener.keyPressed(e);
			}
			else if (e.getID() == KeyEvent.KEY_RELEASED)
			{
				listener.keyReleased(e);
			}
		}
		return e;
	}
}

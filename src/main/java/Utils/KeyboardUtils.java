package Utils;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.inject.Inject;

import net.runelite.api.Client;

public class KeyboardUtils
{
	@Inject
	private Client client;

	// Presses and releases the key on the game canvas: handed to its key listeners, as a canvas that is not showing drops dispatched key events
	public void pressKey(int keyCode)
	{
		Canvas canvas = client.getCanvas();
		KeyEvent pressed = new KeyEvent(canvas, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener listener : canvas.getKeyListeners())
		{
			listener.keyPressed(pressed);
		}
		KeyEvent released = new KeyEvent(canvas, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener listener : canvas.getKeyListeners())
		{
			listener.keyReleased(released);
		}
	}
}

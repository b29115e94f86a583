// Stand-in for the game client's plugin API
package net.runelite.client.ui.overlay;

import java.awt.Graphics2D;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import javax.inject.Singleton;

// The overlays drawn over the game each frame
@Singleton
public class OverlayManager
{
	private final Set<Overlay> overlays = new CopyOnWriteArraySet<>();

	public boolean add(Overlay overlay)
	{
		return overlays.add(overlay);
	}

	public boolean remove(Overlay overlay)
	{
		return overlays.remove(overlay);
	}

	public void render(Graphics2D graphics)
	{
		// Draws in no sorted order, unlike RuneLite, which orders overlays by layer and priority.
		for (Overlay overlay : overlays)
		{
			overlay.render(graphics);
		}
	}
}

// Stand-in for the game client's plugin API
package net.runelite.api;

import java.awt.Canvas;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.input.KeyManager;
import net.runelite.client.input.MouseManager;

// The game client, plainly: its state, and a canvas whose input passes the plug-ins' listeners
// first; what gets past them reaches the game, which only prints it (the game is not rebuilt)
@Singleton
public class Client
{
	public final List<String> received = new CopyOnWriteArrayList<>();
	private final Map<WidgetInfo, Widget> widgets = new ConcurrentHashMap<>();
	private final Map<Skill, Integer> levels = new ConcurrentHashMap<>();
	private final Set<Prayer> prayers = ConcurrentHashMap.newKeySet();
	private final Canvas canvas = new Canvas();
	private volatile Player localPlayer;

	@Inject
	public Client(MouseManager mouseManager, KeyManager keyManager)
	{
		class Input extends MouseAdapter implements KeyListener
		{
			public void mousePressed(MouseEvent e)
			{
				reach(mouseManager.process(e));
			}

			public void mouseReleased(MouseEvent e)
			{
				reach(mouseManager.process(e));
			}

			public void mouseClicked(MouseEvent e)
			{
				reach(mouseManager.process(e));
			}

			public void mouseDragged(MouseEvent e)
			{
				reach(mouseManager.process(e));
			}

			public void keyPressed(KeyEvent e)
			{
				reach(keyManager.process(e));
			}

			public void keyReleased(KeyEvent e)
			{
				reach(keyManager.process(e));
			}

			public void keyTyped(KeyEvent e)
			{
			}
		}
		Input input = new Input();
		canvas.addMouseListener(input);
		canvas.addMouseMotionListener(input);
		canvas.addKeyListener(input);
	}

	private void reach(InputEvent e)
	{
		if (!e.isConsumed())
		{
			String what = e.paramString().split(",")[0] + " "
				+ (e instanceof MouseEvent m ? m.getX() + "," + m.getY() : KeyEvent.getKeyText(((KeyEvent) e).getKeyCode()));
			received.add(what);
			System.out.println("game: " + what);
		}
	}

	public Canvas getCanvas()
	{
		return canvas;
	}

	public Widget getWidget(WidgetInfo info)
	{
		return widgets.get(info);
	}

	public void setWidget(WidgetInfo info, Widget widget)
	{
		widgets.put(info, widget);
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return levels.getOrDefault(skill, 1);
	}

	public void setBoostedSkillLevel(Skill skill, int level)
	{
		levels.put(skill, level);
	}

	public boolean isPrayerActive(Prayer prayer)
	{
		return prayers.contains(prayer);
	}

	public void setPrayerActive(Prayer prayer, boolean active)
	{
		if (active)
		{
			prayers.add(prayer);
		}
		else
		{
			prayers.remove(prayer);
		}
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public void setLocalPlayer(Player player)
	{
		localPlayer = player;
	}
}

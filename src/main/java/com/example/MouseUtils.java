package com.example;

import java.awt.Canvas;
import java.awt.event.MouseEvent;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Point;

public class MouseUtils
{
    @Inject
    private Client client;

    // Locks the user's mouse, then presses, releases and clicks at the point; ClickConsumer knows these events by their times
    public void Click(Point point) {
        BoundsManager.isMouseLocked = true;
        Canvas canvas = client.getCanvas();
        for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
            long when = System.currentTimeMillis();
            BoundsManager.mouseEventTimes.add(when);
            canvas.dispatchEvent(new MouseEvent(canvas, id, when, 0, point.getX(), point.getY(), 1, false, MouseEvent.BUTTON1));
        }
    }
}

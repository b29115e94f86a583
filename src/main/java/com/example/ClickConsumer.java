/*
 * Filters mouse input so that, while BoundsManager.isMouseLocked is set, events whose timestamp is
 * not in BoundsManager.mouseEventTimes are consumed. A release whose timestamp is recorded starts
 * a timer that clears the lock, and each swallowed click also calls
 * plugin.boundsManager.MouseClick().
 */
package com.example;

import Utils.HunleffPlugin;

import java.awt.event.MouseEvent;

import javax.inject.Inject;

import net.runelite.client.input.MouseAdapter;

// Events whose timestamp is not in BoundsManager.mouseEventTimes come from the user and are swallowed while the mouse is locked
public class ClickConsumer extends MouseAdapter
{
    @Inject
    HunleffPlugin plugin;

    @Override
    public MouseEvent mouseClicked(MouseEvent mouseEvent) {
        if (!BoundsManager.mouseEventTimes.contains(mouseEvent.getWhen())) {
            if(BoundsManager.isMouseLocked) {
                // Runs only for user clicks made during a lock, before the event is consumed.
                plugin.boundsManager.MouseClick();
                mouseEvent.consume();
            }
        }
        return mouseEvent;
    }

    @Override
    public MouseEvent mousePressed(MouseEvent mouseEvent) {
        if (!BoundsManager.mouseEventTimes.contains(mouseEvent.getWhen())) {
            if(BoundsManager.isMouseLocked){
                mouseEvent.consume();
            }
        }
        return mouseEvent;
    }
    public ClickConsumer() {
    }
    public void UnlockMouse(long time){
        // Releases the lock after the given delay in milliseconds
        Runnable runnable = () -> {
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Runs even if the sleep was interrupted, because the catch only prints the trace, so
            // the lock clears early in that case.
            BoundsManager.isMouseLocked = false;
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }
    /**
     * Applies the same filter as mousePressed.
     */
    public MouseEvent mouseDragged(MouseEvent mouseEvent) {
        if (!BoundsManager.mouseEventTimes.contains(mouseEvent.getWhen())) {
            if(BoundsManager.isMouseLocked){
                mouseEvent.consume();
            }
        }
        return mouseEvent;
    }
    public MouseEvent mouseReleased(MouseEvent mouseEvent) {
        if (BoundsManager.mouseEventTimes.contains(mouseEvent.getWhen())) {
            // 800L/2 gives a 400 ms delay, and each recorded release starts its own unlock thread.
            UnlockMouse(800L/2);
        } else {
            if(BoundsManager.isMouseLocked){
                mouseEvent.consume();
            }
        }
        return mouseEvent;
    }
}

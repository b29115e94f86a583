package com.example;

import Utils.ActiveFalseState;
import Utils.HunleffPlugin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.time.Duration;
import java.time.Instant;

import javax.inject.Inject;

import net.runelite.client.ui.overlay.Overlay;

public class HunleffOverlay extends Overlay
{
    @Inject
    private HunleffPlugin plugin;

    @Override
    public Dimension render(Graphics2D graphics) {
        long seconds = plugin.botTimer == null ? 0 : Duration.between(plugin.botTimer, Instant.now()).getSeconds();
        String[] lines = {
            "Hunleff Swapper: " + (plugin.ActiveFalse == ActiveFalseState.TRUE ? "ON" : "OFF"),
            "Protection: " + plugin.PrayMageOrRange,
            String.format("Run time: %d:%02d", seconds / 60, seconds % 60),
            "Eat at: " + plugin.nextHPThreshold,
            "Drink at: " + plugin.nextEgniolThreshold
        };
        int lineHeight = graphics.getFontMetrics().getHeight(), width = 0;
        graphics.setColor(Color.YELLOW);
        for (int i = 0; i < lines.length; i++) {
            graphics.drawString(lines[i], 0, lineHeight * (i + 1));
            width = Math.max(width, graphics.getFontMetrics().stringWidth(lines[i]));
        }
        return new Dimension(width, lineHeight * lines.length);
    }
}

package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

/** Stand-in for the game's layered GUI drawing. */
public final class LayeredDraw {
    private LayeredDraw() {}

    public interface Layer {
        void render(GuiGraphics graphics, DeltaTracker deltaTracker);
    }
}

package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for the game client: the player, options and font that the HUD reads. */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public final Options options = new Options();
    public final Font font = new Font();

    private Minecraft() {}

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static final class Options {
        public boolean hideGui;
    }
}

package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

/** Stand-in for the game's GUI renderer: it records each draw with its place on screen. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final int width;
    private final int height;
    private final List<String> draws = new ArrayList<>();

    public GuiGraphics(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public PoseStack pose() {
        return pose;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public void blit(final ResourceLocation texture, final int x, final int y, final float u, final float v,
            final int width, final int height, final int textureWidth, final int textureHeight) {
        String asset = "assets/" + texture.namespace() + "/" + texture.path();
        boolean missing = GuiGraphics.class.getClassLoader().getResource(asset) == null;
        // A texture not found on the class path is marked missing in the record.
        record("blit " + texture + (missing ? " (missing)" : ""), x, y, width, height);
    }

    public void blitSprite(final ResourceLocation sprite, final int x, final int y, final int width, final int height) {
        record("sprite " + sprite, x, y, width, height);
    }

    public void renderItem(final LocalPlayer player, final ItemStack stack, final int x, final int y, final int seed) {
        record("item " + stack + " seed " + seed, x, y, 16, 16);
    }

    public void renderItemDecorations(final Font font, final ItemStack stack, final int x, final int y) {
        record("decorations " + stack, x, y, 16, 16);
    }

    public List<String> draws() {
        return draws;
    }

    private void record(final String what, final int x, final int y, final int width, final int height) {
        Vector3f from = pose.current().transformPosition(x, y, 0.0F, new Vector3f());
        Vector3f to = pose.current().transformPosition(x + width, y + height, 0.0F, new Vector3f());
        draws.add(what + " at " + number(from.x) + "," + number(from.y)
                + " size " + number(to.x - from.x) + "x" + number(to.y - from.y));
    }

    private static String number(final float value) {
        return String.valueOf(Math.round(value * 100.0F) / 100.0).replaceAll("\\.0$", "");
    }
}

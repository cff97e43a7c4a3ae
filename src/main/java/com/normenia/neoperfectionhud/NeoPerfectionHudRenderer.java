/*
 * Draws the replacement survival HUD: one background blit, nine slot backgrounds, the selection
 * frame, nine hotbar items and the offhand item. Everything is placed in the texture's 256x55
 * coordinate space and scaled down as one block on screens narrower than 256. replacesVanillaHud
 * is the shared predicate ClientHudEvents also uses to decide whether the vanilla hotbar goes.
 * Animation data comes from one ImmersiveHotbarCompat.capture per frame and is passed down, so the
 * selector and every item use the same snapshot. A null frame means everything is drawn at scale
 * 1.
 */
package com.normenia.neoperfectionhud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

final class NeoPerfectionHudRenderer {
    private static final ResourceLocation HUD_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    HUDNeoPerfection.MODID, "textures/gui/hud_neoperfection.png");
    private static final ResourceLocation ALTERNATE_HUD_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    HUDNeoPerfection.MODID, "textures/gui/hud_neoperfection_alt.png");
    private static final ResourceLocation SLOT_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(
                    HUDNeoPerfection.MODID, "textures/gui/slot_neoperfection.png");
    private static final ResourceLocation HOTBAR_SELECTION_SPRITE =
            ResourceLocation.withDefaultNamespace("hud/hotbar_selection");

    /** Dimensions of the HUD texture. */
    private static final int TEXTURE_WIDTH = 256;

    /**
     * Also subtracted from the bottom position, so the texture's lower edge sits on the offset
     * bottom line.
     */
    private static final int TEXTURE_HEIGHT = 55;
    private static final int HOTBAR_SLOT_X = 38;
    /**
     * Items sit 2 pixels inside each 20-pixel slot, which centres a 16-pixel item.
     */
    private static final int HOTBAR_FIRST_X = HOTBAR_SLOT_X + 2;
    /**
     * Item row offset. Slot backgrounds use 34 and the selector 32, so items sit inside both.
     */
    private static final int HOTBAR_Y = 36;
    private static final int SLOT_STEP = 20;

    private NeoPerfectionHudRenderer() {}

    /**
     * False with no player or in spectator mode, which leaves the vanilla hotbar alone. hideGui
     * matters only when HIDE_WITH_VANILLA_HUD is on.
     */
    static boolean replacesVanillaHud() {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        return Config.ENABLED.get()
                && player != null
                && !player.isSpectator()
                && (!Config.HIDE_WITH_VANILLA_HUD.get() || !minecraft.options.hideGui);
    }

    static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (!replacesVanillaHud() || player == null) {
            return;
        }

        int screenWidth = graphics.guiWidth();
        int screenHeight = graphics.guiHeight();
        // Capped at 1, so the HUD only shrinks. A GUI width of 200 gives scale 0.78125 and
        // scaledWidth 156.
        float scale = Math.min(1.0F, screenWidth / (float) TEXTURE_WIDTH);
        int scaledWidth = Math.round(TEXTURE_WIDTH * scale);
        // Positions are in scaled units because the pose is scaled, so the side gap is divided by
        // scale. Width 200 gives round(44/1.5625) = 28, about 22 screen pixels. Width 427 at scale
        // 1 gives round(85.5) = 86.
        int baseX = Math.round((screenWidth - scaledWidth) / (2.0F * scale));
        // At height 240, offset 0 and scale 1, baseY is 185, so the bottom is at 240. At scale
        // 0.78125 it is round(307.2) - 55 = 252, and the bottom maps back to about 240.
        int baseY = Math.round((screenHeight - Config.VERTICAL_OFFSET.get()) / scale)
                - TEXTURE_HEIGHT;

        graphics.pose().pushPose();
        graphics.pose().scale(scale, scale, 1.0F);
        ResourceLocation hudTexture =
                Config.ALTERNATE_HUD.get() ? ALTERNATE_HUD_TEXTURE : HUD_TEXTURE;
        graphics.blit(
                hudTexture,
                baseX,
                baseY,
                0.0F,
                0.0F,
                TEXTURE_WIDTH,
                TEXTURE_HEIGHT,
                TEXTURE_WIDTH,
                TEXTURE_HEIGHT);
        // Drawn inside the same pose so the hotbar shrinks together with the texture.
        renderHotbar(graphics, minecraft, player, baseX, baseY);
        graphics.pose().popPose();
    }

    private static void renderHotbar(
            GuiGraphics graphics, Minecraft minecraft, LocalPlayer player, int baseX, int baseY) {
        // Captured once so every slot reads one consistent snapshot. The result may be null.
        ImmersiveHotbarCompat.AnimationFrame animations = ImmersiveHotbarCompat.capture();
        int selected = player.getInventory().selected;
        for (int slot = 0; slot < 9; slot++) {
            int slotX = baseX + HOTBAR_SLOT_X + slot * SLOT_STEP;
            // Backgrounds come first so the selector and items draw over them.
            renderSlotBackground(graphics, slotX, baseY + 34);
        }

        // Selected slot 3 with baseX 86 gives 86 + 38 + 60 = 184, and the sprite starts 2 pixels
        // left of that.
        int selectedX = baseX + HOTBAR_SLOT_X + selected * SLOT_STEP;
        renderSelector(graphics, selectedX, baseY, selected, animations);

        for (int slot = 0; slot < 9; slot++) {
            int x = baseX + HOTBAR_FIRST_X + slot * SLOT_STEP;
            int y = baseY + HOTBAR_Y;
            ItemStack stack = player.getInventory().getItem(slot);
            // Seeds 1 to 9 give each hotbar slot a distinct value, and the offhand uses 10.
            renderItem(graphics, minecraft, player, stack, x, y, slot, slot + 1, animations);
        }

        ItemStack offhand = player.getOffhandItem();
        if (!offhand.isEmpty()) {
            int x = baseX + 10;
            int y = baseY + 37;
            // With no frame this index is never read, because renderItem checks for null before
            // any lookup.
            int animationSlot = animations == null ? 9 : animations.offhandIndex();
            renderItem(graphics, minecraft, player, offhand, x, y, animationSlot, 10, animations);
        }
    }

    private static void renderSelector(
            GuiGraphics graphics,
            int selectedX,
            int baseY,
            int selectedSlot,
            @Nullable ImmersiveHotbarCompat.AnimationFrame animations) {
        // Scales about the sprite's centre: a 24x23 sprite at selectedX-2, baseY+32 is centred on
        // selectedX+10, baseY+43.5.
        float scale =
                animations == null ? 1.0F : animations.selectorScale(selectedSlot);
        graphics.pose().pushPose();
        graphics.pose().translate(selectedX + 10.0F, baseY + 43.5F, 0.0F);
        graphics.pose().scale(scale, scale, 1.0F);
        graphics.pose().translate(-(selectedX + 10.0F), -(baseY + 43.5F), 0.0F);
        graphics.blitSprite(HOTBAR_SELECTION_SPRITE, selectedX - 2, baseY + 32, 24, 23);
        graphics.pose().popPose();
    }

    private static void renderItem(
            GuiGraphics graphics,
            Minecraft minecraft,
            LocalPlayer player,
            ItemStack currentStack,
            int x,
            int y,
            int animationSlot,
            int seed,
            @Nullable ImmersiveHotbarCompat.AnimationFrame animations) {
        // When a slot has just emptied but the frame marks it shrinking, the previous stack is
        // drawn so it can shrink away instead of vanishing.
        boolean shrinking =
                currentStack.isEmpty()
                        && animations != null
                        && animations.isShrinking(animationSlot);
        ItemStack renderedStack =
                shrinking ? animations.lastStack(animationSlot) : currentStack;
        if (renderedStack.isEmpty()) {
            return;
        }

        float itemScale = animations == null ? 1.0F : animations.itemScale(animationSlot);
        // Count and durability scale with the item only if the other mod's textScales is set or
        // the item is shrinking. Otherwise they are drawn after popPose at normal size.
        boolean scaleText = animations != null && (animations.textScales() || shrinking);

        graphics.pose().pushPose();
        // Translating to the 16-pixel item's centre (x+8, y+8) makes scaling keep the item centred
        // in its slot.
        graphics.pose().translate(x + 8.0F, y + 8.0F, 0.0F);
        graphics.pose().scale(itemScale, itemScale, 1.0F);
        graphics.pose().translate(-(x + 8.0F), -(y + 8.0F), 0.0F);
        graphics.renderItem(player, renderedStack, x, y, seed);
        if (scaleText) {
            graphics.renderItemDecorations(minecraft.font, renderedStack, x, y);
        }
        graphics.pose().popPose();

        if (!scaleText) {
            graphics.renderItemDecorations(minecraft.font, renderedStack, x, y);
        }
    }

    private static void renderSlotBackground(GuiGraphics graphics, int x, int y) {
        graphics.blit(SLOT_TEXTURE, x, y, 0.0F, 0.0F, 20, 20, 20, 20);
    }
}

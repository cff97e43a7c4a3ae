/*
 * Replaces the vanilla hotbar with the mod's HUD by wrapping the hotbar layer and registering the
 * custom layer directly above it. Each frame, the Pre-render handler cancels the vanilla hotbar
 * when the custom HUD is shown. The exception is when the Immersive Hotbar bridge is active: the
 * hotbar is then left running but drawn off-screen, so its animation state keeps updating. Both
 * handlers test the same two conditions, with the Immersive Hotbar check inverted between them, so
 * each case is handled by exactly one path.
 */
package com.normenia.neoperfectionhud;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

final class ClientHudEvents {
    private static final ResourceLocation CUSTOM_HUD_LAYER = ResourceLocation.fromNamespaceAndPath(
            HUDNeoPerfection.MODID, "survival_hud");
    /**
     * Only the hotbar is cancelled, so every other vanilla layer keeps rendering under the custom
     * HUD.
     */
    private static final Set<ResourceLocation> REPLACED_LAYERS = Set.of(VanillaGuiLayers.HOTBAR);

    private ClientHudEvents() {}

    static void registerGuiLayers(final RegisterGuiLayersEvent event) {
        event.wrapLayer(VanillaGuiLayers.HOTBAR, originalLayer -> (graphics, deltaTracker) -> {
            if (NeoPerfectionHudRenderer.replacesVanillaHud() && ImmersiveHotbarCompat.isActive()) {
                // Render the vanilla hotbar far below the screen so Immersive Hotbar keeps animating it unseen.
                graphics.pose().pushPose();
                // Shifting by the GUI height plus 512 puts the whole hotbar below the bottom edge
                // whatever the screen size.
                graphics.pose().translate(0.0F, graphics.guiHeight() + 512.0F, 0.0F);
                try {
                    originalLayer.render(graphics, deltaTracker);
                } finally {
                    // Popping in finally keeps the pose stack balanced if the wrapped layer
                    // throws, so later layers are not drawn shifted off-screen.
                    graphics.pose().popPose();
                }
                return;
            }
            originalLayer.render(graphics, deltaTracker);
        });
        // Placed above the hotbar so it draws after the wrapped hotbar layer.
        event.registerAbove(VanillaGuiLayers.HOTBAR, CUSTOM_HUD_LAYER, NeoPerfectionHudRenderer::render);
    }

    static void hideReplacedVanillaLayers(final RenderGuiLayerEvent.Pre event) {
        // Not cancelled while the bridge is active, because the wrapper above then needs the
        // hotbar layer to run.
        if (NeoPerfectionHudRenderer.replacesVanillaHud() && !ImmersiveHotbarCompat.isActive()
                && REPLACED_LAYERS.contains(event.getName())) {
            event.setCanceled(true);
        }
    }
}

/*
 * Client-only entry point. It attaches layer registration and setup to the mod bus and the
 * per-layer render hook to the game bus, and offers NeoForge's generic config screen for the
 * options.
 */
package com.normenia.neoperfectionhud;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = HUDNeoPerfection.MODID, dist = Dist.CLIENT)
public final class HUDNeoPerfectionClient {
    public HUDNeoPerfectionClient(final IEventBus modEventBus, final ModContainer container) {
        // Layer registration and client setup are mod-bus lifecycle events.
        // RenderGuiLayerEvent.Pre fires on NeoForge.EVENT_BUS every frame, which is why two buses
        // are used.
        modEventBus.addListener(ClientHudEvents::registerGuiLayers);
        modEventBus.addListener(HUDNeoPerfectionClient::onClientSetup);
        NeoForge.EVENT_BUS.addListener(ClientHudEvents::hideReplacedVanillaLayers);

        // Provides the settings screen from NeoForge's mods screen.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    /**
     * enqueueWork runs the call on the main thread after parallel setup, so the compat static
     * initialiser runs there instead of during the first render.
     */
    private static void onClientSetup(final FMLClientSetupEvent event) {
        // Loads the compat class during setup so its reflective lookup runs early.
        event.enqueueWork(ImmersiveHotbarCompat::isActive);
    }
}

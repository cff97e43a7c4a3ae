/*
 * Common mod entry point that registers the client config spec. MODID also namespaces the HUD
 * layer and texture locations.
 */
package com.normenia.neoperfectionhud;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(HUDNeoPerfection.MODID)
public final class HUDNeoPerfection {
    public static final String MODID = "hudneoperfection";
    public static final Logger LOGGER = LogUtils.getLogger();

    public HUDNeoPerfection(final IEventBus modEventBus, final ModContainer modContainer) {
        // CLIENT type matches the client-only use of every option.
        modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }
}

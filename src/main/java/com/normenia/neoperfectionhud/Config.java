/*
 * Declares the client options read by the renderer and the compat bridge, then builds them into
 * SPEC. Static fields initialise in textual order, so every define call runs before build.
 */
package com.normenia.neoperfectionhud;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Use HUD NeoPerfection instead of the vanilla survival HUD.")
            .translation("hudneoperfection.configuration.enabled")
            .define("enabled", true);

    public static final ModConfigSpec.BooleanValue HIDE_WITH_VANILLA_HUD = BUILDER
            .comment("Hide this HUD when Minecraft's hideGui option is active (F1 and compatible zoom mods).")
            .translation("hudneoperfection.configuration.hideWithVanillaHud")
            .define("hideWithVanillaHud", true);

    /**
     * Limited to 0..80. The renderer subtracts this value from the screen height before scaling,
     * so larger values raise the HUD.
     */
    public static final ModConfigSpec.IntValue VERTICAL_OFFSET = BUILDER
            .comment("Distance in GUI pixels above the bottom edge.")
            .translation("hudneoperfection.configuration.verticalOffset")
            .defineInRange("verticalOffset", 0, 0, 80);

    /**
     * Chooses between the two texture locations in NeoPerfectionHudRenderer.render.
     */
    public static final ModConfigSpec.BooleanValue ALTERNATE_HUD = BUILDER
            .comment("Use IMG_0476_2.png instead of the original IMG_0476.png design.")
            .translation("hudneoperfection.configuration.alternateHud")
            .define("alternateHud", false);

    /**
     * ANDed with bridge readiness in ImmersiveHotbarCompat.isActive. Turning it off gives static
     * items and lets the vanilla hotbar be cancelled again.
     */
    public static final ModConfigSpec.BooleanValue IMMERSIVE_HOTBAR_ANIMATIONS = BUILDER
            .comment("Use Immersive Hotbar's item animations when that mod is installed.")
            .translation("hudneoperfection.configuration.immersiveHotbarAnimations")
            .define("immersiveHotbarAnimations", true);

    /**
     * Must stay after all define calls, since build includes only values defined before it.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {}
}

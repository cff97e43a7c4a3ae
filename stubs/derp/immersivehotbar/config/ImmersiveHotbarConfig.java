package derp.immersivehotbar.config;

/** Stand-in for Immersive Hotbar's config. */
public final class ImmersiveHotbarConfig {
    public static boolean textScales;

    private ImmersiveHotbarConfig() {}
}

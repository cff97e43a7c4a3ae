/*
 * Mirrors Immersive Hotbar's animation state into the custom hotbar through reflection, with no
 * compile-time dependency on that mod. The static initialiser resolves the public static fields
 * once, and bridgeReady records whether that worked. The renderer calls capture once per frame and
 * gets either an AnimationFrame built from the current field values or null. A failed read clears
 * bridgeReady for the rest of the session.
 */
package com.normenia.neoperfectionhud;

import java.lang.reflect.Field;

import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

import org.jetbrains.annotations.Nullable;

final class ImmersiveHotbarCompat {
    private static final String MOD_ID = "immersivehotbar";
    /**
     * Read once during class initialisation, which client setup triggers early.
     */
    private static final boolean MOD_LOADED = ModList.get().isLoaded(MOD_ID);

    private static Field slotScalesField;
    private static Field selectorScalesField;
    private static Field shrinkingField;
    private static Field lastStacksField;
    private static Field textScalesField;
    /**
     * Stays false when the mod is absent or lookup fails. Once capture clears it, nothing sets it
     * back.
     */
    private static boolean bridgeReady;

    /**
     * Holds the array objects returned by Field.get without copying them here; each accessor
     * bounds-checks the slot, so short arrays are harmless.
     */
    record AnimationFrame(
            float[] slotScales,
            float[] selectorScales,
            boolean[] shrinking,
            ItemStack[] lastStacks,
            boolean textScales,
            int offhandIndex) {
        float itemScale(final int slot) {
            return valueAt(slotScales, slot, 1.0F);
        }

        float selectorScale(final int slot) {
            return valueAt(selectorScales, slot, 1.0F);
        }

        boolean isShrinking(final int slot) {
            // An out-of-range slot counts as not shrinking.
            return slot >= 0 && slot < shrinking.length && shrinking[slot];
        }

        ItemStack lastStack(final int slot) {
            // Null entries and out-of-range slots become ItemStack.EMPTY, so renderItem draws
            // nothing for them.
            return slot >= 0 && slot < lastStacks.length && lastStacks[slot] != null ? lastStacks[slot] : ItemStack.EMPTY;
        }

        /**
         * A negative or too-large slot, or a NaN or infinite value, falls back to the given
         * default, so the item keeps its normal size.
         */
        private static float valueAt(final float[] values, final int slot, final float fallback) {
            return slot >= 0 && slot < values.length && Float.isFinite(values[slot]) ? values[slot] : fallback;
        }
    }

    static {
        // getField finds only public fields. LinkageError covers classes that exist but fail to
        // load or link.
        if (MOD_LOADED) {
            try {
                Class<?> state = Class.forName("derp.immersivehotbar.util.SlotAnimationState");
                Class<?> config = Class.forName("derp.immersivehotbar.config.ImmersiveHotbarConfig");
                slotScalesField = state.getField("slotScales");
                selectorScalesField = state.getField("selectorScales");
                shrinkingField = state.getField("isShrinking");
                lastStacksField = state.getField("lastSlotStacks");
                // This flag lives on the config class, not the animation state class.
                textScalesField = config.getField("textScales");
                bridgeReady = true;
                HUDNeoPerfection.LOGGER.info("Immersive Hotbar animation bridge enabled");
            } catch (ReflectiveOperationException | LinkageError exception) {
                HUDNeoPerfection.LOGGER.warn(
                        "Immersive Hotbar was found, but its animation state API is incompatible; using static items",
                        exception);
            }
        }
    }

    private ImmersiveHotbarCompat() {}

    static boolean isActive() {
        // The option is read on each call, so toggling it takes effect immediately.
        return Config.IMMERSIVE_HOTBAR_ANIMATIONS.get() && bridgeReady;
    }

    @Nullable
    static AnimationFrame capture() {
        if (!isActive()) {
            return null;
        }

        try {
            // get(null) reads static fields; a wrong field type surfaces as ClassCastException.
            return new AnimationFrame(
                    (float[]) slotScalesField.get(null),
                    (float[]) selectorScalesField.get(null),
                    (boolean[]) shrinkingField.get(null),
                    (ItemStack[]) lastStacksField.get(null),
                    textScalesField.getBoolean(null),
                    ModList.get().isLoaded("double_hotbar") ? 18 : 9);
        } catch (ReflectiveOperationException | ClassCastException exception) {
            // Clearing the flag makes isActive false from then on. Later frames skip reflection,
            // and ClientHudEvents switches from hiding the hotbar off-screen to cancelling it.
            bridgeReady = false;
            HUDNeoPerfection.LOGGER.warn(
                    "Immersive Hotbar animation bridge stopped after an incompatible state change",
                    exception);
            return null;
        }
    }
}

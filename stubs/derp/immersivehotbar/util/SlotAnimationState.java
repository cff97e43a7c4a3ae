package derp.immersivehotbar.util;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Immersive Hotbar's animation state: the hotbar, the offhand at 9 and
 * double_hotbar's 18. The stand-in game sets it where that mod would animate it.
 */
public final class SlotAnimationState {
    public static float[] slotScales = new float[19];
    public static float[] selectorScales = new float[19];
    public static boolean[] isShrinking = new boolean[19];
    public static ItemStack[] lastSlotStacks = new ItemStack[19];

    static {
        Arrays.fill(slotScales, 1.0F);
        Arrays.fill(selectorScales, 1.0F);
    }

    private SlotAnimationState() {}
}

package com.normenia.neoperfectionhud;

import static com.normenia.neoperfectionhud.Game.assertDrawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ImmersiveHotbarBridgeTest {
    private static final String[] HOTBAR = {
        "mods=immersivehotbar", "hotbar=stone*64,apple,dirt", "selected=2", "anim=0:0.5:1", "anim=1:NaN:1", "anim=2:1:1.5"};

    @Test
    void hudDrawsImmersiveHotbarAnimations() throws Exception {
        String out = Game.run("", HOTBAR);
        // With animations on, the vanilla layer is not canceled; its bar is recorded at y 970
        // instead of 218, below the 240-tall screen.
        assertTrue(out.startsWith("minecraft:hotbar\n  sprite minecraft:hud/hotbar at 122,970 size 182x22\n"));
        // Slot 0 at item scale 0.5 shrinks about its centre (126+4 = 130, 16*0.5 = 8) while its
        // count stays full size. Slot 1's NaN scale draws at 16. Selector scale 1.5 turns 24x23 at
        // 162,217 into 36x34.5 at 156,211.25.
        assertDrawn(out, "Immersive Hotbar animation bridge enabled",
                "item stone*64 seed 1 at 130,225 size 8x8\n  decorations stone*64 at 126,221 size 16x16\n",
                "item apple*1 seed 2 at 146,221 size 16x16", "hotbar_selection at 156,211.25 size 36x34.5");
    }

    @Test
    void animationsSwitchedOffInConfigDrawStaticItems() throws Exception {
        assertDrawn(Game.run("immersiveHotbarAnimations = false", HOTBAR),
                "minecraft:hotbar canceled\n", "item stone*64 seed 1 at 126,221 size 16x16");
    }

    @Test
    void shrinkingSlotDrawsItsLastStackWithScaledDecorations() throws Exception {
        // A shrinking slot draws its last stack even though the hotbar is empty, and its
        // decorations scale with the item.
        assertDrawn(Game.run("", "mods=immersivehotbar", "anim=1:0.5:1:apple*2"),
                "item apple*2 seed 2 at 150,225 size 8x8\n  decorations apple*2 at 150,225 size 8x8\n");
        // With textScales, decorations also scale on slot 0, which is not marked shrinking.
        assertDrawn(Game.run("", "mods=immersivehotbar", "hotbar=stone", "anim=0:0.5:1", "textScales"),
                "decorations stone*1 at 130,225 size 8x8");
    }

    @Test
    void offhandTakesDoubleHotbarsAnimationSlot() throws Exception {
        // Index 9 animates the offhand at 0.5 (96+4 = 100); once double_hotbar is also loaded,
        // index 18 does instead, at 0.25 (96+6 = 102, size 4).
        String[] args = {"offhand=shield", "anim=9:0.5:1", "anim=18:0.25:1", "mods=immersivehotbar"};
        assertDrawn(Game.run("", args), "shield*1 seed 10 at 100,226 size 8x8");
        args[3] += ",double_hotbar";
        assertDrawn(Game.run("", args), "shield*1 seed 10 at 102,228 size 4x4");
    }

    @Test
    void missingImmersiveHotbarClassesFallBackToStaticItems() throws Exception {
        assertDrawn(Game.run(true, "", "mods=immersivehotbar", "hotbar=stone"), "minecraft:hotbar canceled\n",
                "item stone*1 seed 1 at 126,221 size 16x16", "animation state API is incompatible; using static items");
    }

    @Test
    void frameFallsBackForBadOrMissingValues() {
        // Indices past an array's end and NaN or infinite scales read as 1, and null or
        // past-the-end last stacks read as EMPTY.
        ImmersiveHotbarCompat.AnimationFrame frame = new ImmersiveHotbarCompat.AnimationFrame(
                new float[] {Float.NaN, 0.5F}, new float[] {Float.POSITIVE_INFINITY}, new boolean[] {true, false},
                new ItemStack[] {null}, false, 9);
        assertEquals(0.5F, frame.itemScale(1));
        assertEquals(1.0F, frame.itemScale(0) * frame.itemScale(2) * frame.selectorScale(0) * frame.selectorScale(-1));
        assertTrue(frame.isShrinking(0) && !frame.isShrinking(1) && !frame.isShrinking(2));
        assertSame(ItemStack.EMPTY, frame.lastStack(0));
        assertSame(ItemStack.EMPTY, frame.lastStack(1));
    }
}

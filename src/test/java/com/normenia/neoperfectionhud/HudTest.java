package com.normenia.neoperfectionhud;

import static com.normenia.neoperfectionhud.Game.assertDrawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class HudTest {
    private static final String HUD = "hudneoperfection:survival_hud\n";
    private static final String VANILLA = "minecraft:hotbar\n  sprite minecraft:hud/hotbar at 122,218 size 182x22\n";

    @Test
    void hudReplacesTheVanillaHotbar() throws Exception {
        String out = Game.run("", "hotbar=stone*64,,dirt", "selected=2", "offhand=shield");
        // The texture sits at x 86, about (427-256)/2, and y 185 = 240-55. Items sit 2 inside
        // their frames and 20 apart, so slot 2's item is at 166. Seeds run slot plus one, and 10
        // for the offhand.
        assertDrawn(out, "minecraft:hotbar canceled\n" + HUD + "  blit hudneoperfection:textures/gui/hud_neoperfection.png at 86,185 size 256x55\n",
                "slot_neoperfection.png at 124,219 size 20x20\n",
                "  sprite minecraft:hud/hotbar_selection at 162,217 size 24x23\n  item stone*64 seed 1 at 126,221 size 16x16\n"
                        + "  decorations stone*64 at 126,221 size 16x16\n  item dirt*1 seed 3 at 166,221",
                "  item shield*1 seed 10 at 96,222 size 16x16\n  decorations shield*1 at 96,222 size 16x16\n");
        assertEquals(9, out.split("slot_neoperfection").length - 1);
        // The empty slot 1 draws no item, and no blit found its texture absent from the class
        // path.
        assertFalse(out.contains("missing") || out.contains("seed 2"));
    }

    @Test
    void hudScalesDownOnANarrowGuiAndRisesByTheConfiguredOffset() throws Exception {
        // At width 200 the texture scales by 200/256 = 0.78125, so its 55 rows become 42.97.
        assertDrawn(Game.run("", "size=200x240"), "hud_neoperfection.png at 0,196.88 size 200x42.97");
        assertDrawn(Game.run("verticalOffset = 30"), "hud_neoperfection.png at 86,155 size 256x55");
        // An offset of 500 lifts the texture only 80 above 185, so the offset takes effect only up
        // to 80.
        assertDrawn(Game.run("verticalOffset = 500"), "hud_neoperfection.png at 86,105 size 256x55");
        // The offset moves the scaled texture by about 30 screen pixels, from 196.88 to 167.19.
        assertDrawn(Game.run("verticalOffset = 30", "size=200x240"), "hud_neoperfection.png at 0,167.19");
    }

    @Test
    void alternateHudDrawsTheAlternateTexture() throws Exception {
        assertDrawn(Game.run("alternateHud = true"), "hud_neoperfection_alt.png at 86,185 size 256x55");
    }

    @Test
    void vanillaHotbarDrawsWhenTheHudStepsAside() throws Exception {
        assertEquals(VANILLA + HUD, Game.run("enabled = false"));
        assertEquals(VANILLA + HUD, Game.run("", "spectator"));
        assertEquals("minecraft:hotbar\n" + HUD, Game.run("", "hideGui"));
        assertDrawn(Game.run("hideWithVanillaHud = false", "hideGui"), "minecraft:hotbar canceled\n" + HUD + "  blit");
    }

    @Test
    void settingsScreenOpensFromTheModsList() throws Exception {
        String screen = Game.run("verticalOffset = 12", "screen");
        // Any standard error output is appended to the returned text, so exactly five lines also
        // shows that nothing was logged.
        assertEquals(5, screen.lines().count());
        assertDrawn(screen, "hudneoperfection.configuration.verticalOffset = 12\n");
    }
}

package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

/** Stand-in for the game's player inventory: the nine hotbar slots. */
public class Inventory {
    public int selected;
    private final ItemStack[] hotbar;

    public Inventory(final ItemStack[] hotbar) {
        this.hotbar = hotbar;
    }

    public ItemStack getItem(final int slot) {
        return hotbar[slot];
    }
}

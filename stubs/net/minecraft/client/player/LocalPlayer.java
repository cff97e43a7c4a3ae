package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the game's client player. */
public class LocalPlayer {
    private final Inventory inventory;
    private final ItemStack offhand;
    /**
     * Fixed at construction; the game's player derives spectator mode from its game mode.
     */
    private final boolean spectator;

    public LocalPlayer(final Inventory inventory, final ItemStack offhand, final boolean spectator) {
        this.inventory = inventory;
        this.offhand = offhand;
        this.spectator = spectator;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getOffhandItem() {
        return offhand;
    }
}

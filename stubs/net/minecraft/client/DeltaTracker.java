package net.minecraft.client;

/** Stand-in for the game's frame timer; the stand-in draws one still frame. */
public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {};
}

package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's client setup event; the stand-in runs queued work at once. */
public class FMLClientSetupEvent extends Event {
    public void enqueueWork(final Runnable work) {
        work.run();
    }
}

package net.neoforged.fml;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for NeoForge's list of loaded mods; the stand-in game marks them. */
public final class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loaded = new HashSet<>();

    private ModList() {}

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(final String modId) {
        return loaded.contains(modId);
    }

    public void markLoaded(final Collection<String> modIds) {
        loaded.addAll(modIds);
    }
}

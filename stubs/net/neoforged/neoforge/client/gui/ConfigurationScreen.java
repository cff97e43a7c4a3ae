package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

/** Stand-in for NeoForge's generic config screen: a plain screen that lists the mod's values. */
public class ConfigurationScreen extends Screen {
    private final StringBuilder text = new StringBuilder();

    public ConfigurationScreen(final ModContainer container, final Screen parent) {
        container.getConfigs().forEach(spec -> spec.getValues().forEach(value -> text.append(value).append('\n')));
    }

    @Override
    public String toString() {
        return text.toString();
    }
}

/*
 * Keeps layers in an insertion-ordered map; wrapping replaces a layer in place, and registerAbove
 * rebuilds the map to insert the new layer just after the named one.
 */
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's layer registration event: named layers in drawing order, lowest first. */
public class RegisterGuiLayersEvent extends Event {
    private final Map<ResourceLocation, LayeredDraw.Layer> layers;

    public RegisterGuiLayersEvent(final Map<ResourceLocation, LayeredDraw.Layer> vanillaLayers) {
        layers = new LinkedHashMap<>(vanillaLayers);
    }

    public void wrapLayer(final ResourceLocation layer, final UnaryOperator<LayeredDraw.Layer> wrapper) {
        layers.put(layer, wrapper.apply(layers.get(layer)));
    }

    public void registerAbove(final ResourceLocation other, final ResourceLocation id, final LayeredDraw.Layer layer) {
        Map<ResourceLocation, LayeredDraw.Layer> before = new LinkedHashMap<>(layers);
        layers.clear();
        before.forEach((name, existing) -> {
            layers.put(name, existing);
            if (name.equals(other)) {
                layers.put(id, layer);
            }
        });
    }

    public Map<ResourceLocation, LayeredDraw.Layer> getLayers() {
        return layers;
    }
}

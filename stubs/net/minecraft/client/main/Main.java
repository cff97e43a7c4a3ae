/*
 * Unlike the game's Main, which launches the client, run builds a player and GUI size from
 * key=value arguments. It constructs the mod on a private mod bus and posts layer registration and
 * client setup. It then either returns the settings screen's text or draws each layer once,
 * recording text instead of pixels.
 */
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.normenia.neoperfectionhud.HUDNeoPerfection;
import com.normenia.neoperfectionhud.HUDNeoPerfectionClient;

import derp.immersivehotbar.config.ImmersiveHotbarConfig;
import derp.immersivehotbar.util.SlotAnimationState;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

/** Stand-in for the game and its loader: loads the mod, posts the loader's events, draws one frame. */
public final class Main {
    private Main() {}

    public static void main(final String[] args) {
        System.out.print(run(args));
    }

    /** Takes the README's arguments and returns what the frame drew, or the settings screen. */
    public static String run(final String... args) {
        Map<String, String> options = new HashMap<>();
        List<String> animations = new ArrayList<>();
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            options.put(pair[0], pair.length > 1 ? pair[1] : "");
            if (pair[0].equals("anim")) {
                animations.add(pair[1]);
            }
        }
        String[] hotbar = options.getOrDefault("hotbar", "").split(",", -1);
        ItemStack[] slots = new ItemStack[9];
        for (int slot = 0; slot < slots.length; slot++) {
            slots[slot] = stack(slot < hotbar.length ? hotbar[slot] : "");
        }
        Inventory inventory = new Inventory(slots);
        inventory.selected = Integer.parseInt(options.getOrDefault("selected", "0"));
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new LocalPlayer(
                inventory, stack(options.getOrDefault("offhand", "")), options.containsKey("spectator"));
        minecraft.options.hideGui = options.containsKey("hideGui");
        String[] size = options.getOrDefault("size", "427x240").split("x");
        GuiGraphics graphics = new GuiGraphics(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
        ModList.get().markLoaded(List.of("minecraft", "neoforge", HUDNeoPerfection.MODID));
        ModList.get().markLoaded(List.of(options.getOrDefault("mods", "").split(",")));
        if (!animations.isEmpty() || options.containsKey("textScales")) {
            // Only touched when asked, so the game also runs without Immersive Hotbar's classes.
            setAnimationState(animations, options.containsKey("textScales"));
        }

        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(HUDNeoPerfection.MODID);
        new HUDNeoPerfection(modBus, container);
        new HUDNeoPerfectionClient(modBus, container);
        RegisterGuiLayersEvent layers = modBus.post(
                new RegisterGuiLayersEvent(Map.of(VanillaGuiLayers.HOTBAR, Main::renderVanillaHotbar)));
        modBus.post(new FMLClientSetupEvent());

        if (options.containsKey("screen")) {
            return container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                    .createScreen(container, new Screen()).toString();
        }
        StringBuilder out = new StringBuilder();
        layers.getLayers().forEach((name, layer) -> {
            if (NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(name)).isCanceled()) {
                out.append(name).append(" canceled\n");
                return;
            }
            layer.render(graphics, DeltaTracker.ZERO);
            out.append(name).append('\n');
            graphics.draws().forEach(line -> out.append("  ").append(line).append('\n'));
            graphics.draws().clear();
        });
        return out.toString();
    }

    /**
     * Draws only the bar sprite, while the game's hotbar also draws the selection, items and
     * offhand, and shows the spectator bar in spectator mode.
     */
    private static void renderVanillaHotbar(final GuiGraphics graphics, final DeltaTracker deltaTracker) {
        // In the game hideGui skips the whole GUI; here only this layer checks it, so the other
        // layers still run.
        if (!Minecraft.getInstance().options.hideGui) {
            graphics.blitSprite(ResourceLocation.withDefaultNamespace("hud/hotbar"),
                    graphics.guiWidth() / 2 - 91, graphics.guiHeight() - 22, 182, 22);
        }
    }

    /** SLOT:ITEMSCALE:SELECTORSCALE[:LASTSTACK], where a last stack marks the slot as shrinking. */
    private static void setAnimationState(final List<String> animations, final boolean textScales) {
        for (String animation : animations) {
            String[] parts = animation.split(":");
            int slot = Integer.parseInt(parts[0]);
            SlotAnimationState.slotScales[slot] = Float.parseFloat(parts[1]);
            SlotAnimationState.selectorScales[slot] = Float.parseFloat(parts[2]);
            if (parts.length > 3) {
                SlotAnimationState.isShrinking[slot] = true;
                SlotAnimationState.lastSlotStacks[slot] = stack(parts[3]);
            }
        }
        ImmersiveHotbarConfig.textScales = textScales;
    }

    /** NAME[*COUNT]; an empty entry is an empty slot. */
    private static ItemStack stack(final String entry) {
        if (entry.isEmpty()) {
            return ItemStack.EMPTY;
        }
        String[] parts = entry.split("\\*");
        return new ItemStack(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
    }
}

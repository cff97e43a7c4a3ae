package net.minecraft.client.gui;

/** Stand-in for the game's font; the stand-in draws no text. */
public class Font {}

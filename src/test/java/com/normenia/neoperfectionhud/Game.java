package com.normenia.neoperfectionhud;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Starts the stand-in game in a class loader of its own, so each run has fresh static state. */
final class Game {
    private Game() {}

    /**
     * Each expected text must occur somewhere in the output; their order is not checked.
     */
    static void assertDrawn(final String out, final String... lines) {
        for (String line : lines) {
            assertTrue(out.contains(line), () -> line + " not in:\n" + out);
        }
    }

    static String run(final String config, final String... args) throws Exception {
        return run(false, config, args);
    }

    /** Returns what the game printed, then what it logged. */
    static String run(final boolean withoutImmersiveHotbar, final String config, final String... args)
            throws Exception {
        Path file = Path.of("config", "hudneoperfection-client.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, config);
        List<URL> classPath = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classPath.add(Path.of(entry).toUri().toURL());
        }
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is swapped only for the run, and the finally block restores it even when
        // Main.run throws.
        System.setErr(new PrintStream(log, true));
        // The platform loader as parent cannot see the class path, so every class from the class
        // path reaches findClass below and is defined by this loader.
        try (URLClassLoader loader = new URLClassLoader(classPath.toArray(URL[]::new), ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> findClass(final String name) throws ClassNotFoundException {
                // Rejecting the derp. package makes Immersive Hotbar's classes look absent, while
                // its mod id can still be marked loaded.
                if (withoutImmersiveHotbar && name.startsWith("derp.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.findClass(name);
            }
        }) {
            Object out = loader.loadClass("net.minecraft.client.main.Main")
                    .getMethod("run", String[].class).invoke(null, (Object) args);
            return out + log.toString();
        } finally {
            System.setErr(err);
        }
    }
}

/*
 * start removes the config and world directories recursively, writes the given JSON as the config
 * if there is any, then passes the mod's Forge entry class and the player names to the launcher.
 * play swaps System.out for a buffer while the lines run and always puts it back.
 */
package uk.co.altemex.coin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.Launcher;
import uk.co.altemex.coin.forge.DCMForge;

/**
 * Starts the mod through the launcher in a fresh game directory (surefire's working directory,
 * one JVM per test class) and plays lines as the first player, returning what they print.
 */
public class Game {
    public static void start(String config, String... players) throws Exception {
        delete(new File("config"));
        delete(new File("world"));
        if (config != null) {
            Files.createDirectories(Path.of("config"));
            // Written before Launcher.start, so the mod finds an existing file instead of writing
            // defaults.
            Files.writeString(Path.of("config/dcm.json"), config);
        }
        Launcher.start(DCMForge.class, players);
    }

    public static String play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) {
                Launcher.play(line);
            }
        } finally {
            // Restored in finally, so a failing line does not leave stdout captured for later
            // tests.
            System.setOut(out);
        }
        return printed.toString();
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion; the
        // result of delete is ignored, so a missing directory is not an error.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

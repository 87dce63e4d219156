/*
 * Keeps DCM.modConfig in step with a pretty-printed JSON file. load either replaces the whole
 * config object with one read from the file, or, on first start, installs the defaults and writes
 * them out through save. The static file field must be set before either call, since both use it
 * without a check. An IO failure is rethrown as UncheckedIOException rather than being swallowed.
 */
package uk.co.altemex.coin.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;

import uk.co.altemex.coin.DCM;

public class ConfigHandler {
    public static File file;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Reads the file into DCM.modConfig, or writes the defaults when there is no file yet.
     */
    public static void load() {
        if (!file.exists()) {
            DCM.modConfig = new ModConfig();
            save();
            return;
        }
        try (Reader reader = new FileReader(file)) {
            // Gson builds each object through its no-argument constructor, so keys the file leaves
            // out keep the field initialisers from ModConfig; ConfiguredStartTest relies on this
            // for walletMaxSlotSize staying at 500.
            DCM.modConfig = GSON.fromJson(reader, ModConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save() {
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            GSON.toJson(DCM.modConfig, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

// Stand-in for Minecraft's chat component: a literal text, or a translation read from the lang files on the class path.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final boolean translated;

    private Component(String text, boolean translated) {
        this.text = text;
        this.translated = translated;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public Component m_130940_(ChatFormatting style) {
        // The style is ignored.
        return this;
    }

    public String m_214077_() {
        return getString();
    }

    public String getString() {
        if (!translated) {
            return text;
        }
        // The second dot-separated part of the key picks the lang file, so a key a.b.c reads
        // assets/b/lang/en_us.json; a key with no dot, or no entry, gives the key itself.
        try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + text.split("\\.")[1] + "/lang/en_us.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(text).getAsString();
        } catch (Exception missing) {
            return text;
        }
    }
}

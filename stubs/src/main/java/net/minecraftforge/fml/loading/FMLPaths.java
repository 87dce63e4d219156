// Stand-in for Forge's game paths: the config folder under the working directory.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        // A relative path here, where Forge gives one under the game directory.
        return Path.of("config");
    }
}

// Stand-in for Forge's IConfigSpec: a config layout that can take its values from a file.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Takes its values from the TOML file, or the defaults when the file is absent. */
    void load(Path file);
}

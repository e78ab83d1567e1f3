/*
 * Checks that an empty config file leaves the render layer map empty, even after a toggle press.
 */
package me.jestem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Game;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import org.junit.jupiter.api.Test;

class EmptyConfigTest {
    @Test
    void emptyConfigEnablesNoBlock() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/solid_glass.json"), "");
        Game.start();
        // A backtick is the toggle's key code 96; toggling adds no blocks here.
        Game.tick("`");
        assertEquals(0, BlockRenderLayerMap.INSTANCE.layers.size());
    }
}

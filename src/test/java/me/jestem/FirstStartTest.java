/*
 * Runs one game, started without a config file, through both tests; method-name order puts the
 * first-start test before the toggle test, whose reload counts continue from zero.
 */
package me.jestem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Game;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_304;
import org.junit.jupiter.api.*;

/** One game, started with no config file, then toggled. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class FirstStartTest {
    static final Path CONFIG = Path.of("config/solid_glass.json");

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        Game.start();
    }

    /**
     * The map must hold 35 blocks, all with the given layer, after the given number of renderer
     * reloads.
     */
    static void assertAllGlass(class_1921 layer, int reloads) {
        assertEquals(Collections.nCopies(35, layer), List.copyOf(BlockRenderLayerMap.INSTANCE.layers.values()));
        assertEquals(reloads, Game.CLIENT.field_1769.reloads);
    }

    @Test
    void firstStartWritesEveryKeyTrueAndMakesAllGlassTranslucent() throws Exception {
        // The written file lists each known key as true, two-space indented, one per line.
        List<String> lines = SolidGlassClient.ALL_GLASS_BLOCKS.keySet().stream().map(k -> "  \"" + k + "\": true").toList();
        assertEquals("{\n" + String.join(",\n", lines) + "\n}", Files.readString(CONFIG));
        assertAllGlass(class_1921.method_23583(), 0);
        class_304 key = Game.KEYS.get(0);
        assertEquals(List.of("key.solid_glass.toggle", 96, "category.solid_glass"), List.of(key.translationKey, key.code, key.category));
    }

    @Test
    void toggleFlipsOnEachPress() {
        // Two presses in one tick flip twice, back to translucent, with one reload per flip.
        Game.tick("``");
        assertAllGlass(class_1921.method_23583(), 2);
        Game.tick("`");
        assertAllGlass(class_1921.method_23577(), 3);
        // x upper-cases to X, which matches no binding, so nothing changes.
        Game.tick("x");
        assertAllGlass(class_1921.method_23577(), 3);
    }
}

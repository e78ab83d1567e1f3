/*
 * Checks that a config file with mixed values enables only the true entries for known blocks, and
 * that one toggle press moves those blocks from translucent to solid.
 */
package me.jestem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Game;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import org.junit.jupiter.api.Test;

class ConfigRulesTest {
    @Test
    void onlyTrueKnownKeysAreEnabledAndToggled() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/solid_glass.json"),
                "{\"glass\": true, \"glass_pane\": false, \"tinted_glass\": null, \"moss_glass\": true, \"red_stained_glass\": true}");
        // The config is written before start, since the entry points read it there.
        Game.start();
        class_2248 glass = class_2246.field_10033, red = class_2246.field_10272;
        // moss_glass is true yet gets no entry, like the false and null keys.
        assertEquals(Map.of(glass, class_1921.method_23583(), red, class_1921.method_23583()), BlockRenderLayerMap.INSTANCE.layers);
        Game.tick("`");
        assertEquals(Map.of(glass, class_1921.method_23577(), red, class_1921.method_23577()), BlockRenderLayerMap.INSTANCE.layers);
    }
}

/*
 * Lets a key switch a configurable set of glass blocks between two render layers on the client. At
 * startup the JSON config is read, or first written with every block enabled, filling
 * enabledBlocks from names in ALL_GLASS_BLOCKS. Those blocks are mapped to the starting layer, and
 * an end-of-tick listener flips the shared solid flag on each key press and remaps the same blocks
 * to the matching layer.
 */
package me.jestem;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SolidGlassClient implements ClientModInitializer {

    /**
     * Pretty printing writes the default config with one entry per line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Relative path, so it resolves against the process's working directory.
     */
    private static final File CONFIG_FILE = new File("config/solid_glass.json");

    private static class_304 toggleKey;
    /**
     * False matches the starting layer set in onInitializeClient; each key press flips it.
     */
    private static final AtomicBoolean solid = new AtomicBoolean(false);

    /**
     * Maps config keys to blocks; insertion order makes the default file list entries in this
     * order, and only these keys are recognised when reading.
     */
    public static final Map<String, class_2248> ALL_GLASS_BLOCKS = new LinkedHashMap<>() {{
        put("glass", class_2246.field_10033);
        put("glass_pane", class_2246.field_10285);
        put("tinted_glass", class_2246.field_27115);

        put("white_stained_glass", class_2246.field_10087);
        put("white_stained_glass_pane", class_2246.field_9991);
        put("orange_stained_glass", class_2246.field_10227);
        put("orange_stained_glass_pane", class_2246.field_10496);
        put("magenta_stained_glass", class_2246.field_10574);
        put("magenta_stained_glass_pane", class_2246.field_10469);
        put("light_blue_stained_glass", class_2246.field_10271);
        put("light_blue_stained_glass_pane", class_2246.field_10193);
        put("yellow_stained_glass", class_2246.field_10049);
        put("yellow_stained_glass_pane", class_2246.field_10578);
        put("lime_stained_glass", class_2246.field_10157);
        put("lime_stained_glass_pane", class_2246.field_10305);
        put("pink_stained_glass", class_2246.field_10317);
        put("pink_stained_glass_pane", class_2246.field_10565);
        put("gray_stained_glass", class_2246.field_10555);
        put("gray_stained_glass_pane", class_2246.field_10077);
        put("light_gray_stained_glass", class_2246.field_9996);
        put("light_gray_stained_glass_pane", class_2246.field_10129);
        put("cyan_stained_glass", class_2246.field_10248);
        put("cyan_stained_glass_pane", class_2246.field_10355);
        put("purple_stained_glass", class_2246.field_10399);
        put("purple_stained_glass_pane", class_2246.field_10152);
        put("blue_stained_glass", class_2246.field_10060);
        put("blue_stained_glass_pane", class_2246.field_9982);
        put("brown_stained_glass", class_2246.field_10073);
        put("brown_stained_glass_pane", class_2246.field_10163);
        put("green_stained_glass", class_2246.field_10357);
        put("green_stained_glass_pane", class_2246.field_10419);
        put("red_stained_glass", class_2246.field_10272);
        put("red_stained_glass_pane", class_2246.field_10118);
        put("black_stained_glass", class_2246.field_9997);
        put("black_stained_glass_pane", class_2246.field_10070);
    }};

    /**
     * Filled only by loadOrCreateConfig, and setRenderLayer remaps exactly these blocks; blocks
     * never added keep whatever layer they already had.
     */
    public static final Set<class_2248> enabledBlocks = new HashSet<>();

    @Override
    public void onInitializeClient() {
        // Must run before setRenderLayer below, which would otherwise find enabledBlocks empty and
        // map nothing.
        loadOrCreateConfig();

        // Rejestr keybindu
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.solid_glass.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_GRAVE_ACCENT,
                "category.solid_glass"));

        // Startowa warstwa
        setRenderLayer(class_1921.method_23583());

        // Tick event – używamy obiektu klasy zamiast lambdy
        ClientTickEvents.END_CLIENT_TICK.register(new ClientTickEvents.EndTick() {
            @Override
            public void onEndTick(class_310 client) {
                // Each pass handles one pending press, so two presses within one tick flip the
                // flag twice and end on the original layer.
                while (toggleKey.method_1436()) {
                    solid.set(!solid.get());
                    // The flag is read after flipping: true selects method_23577, false returns to
                    // the starting layer method_23583.
                    setRenderLayer(solid.get() ? class_1921.method_23577() : class_1921.method_23583());
                    // Called once per press, after the layer map has been updated.
                    client.field_1769.method_3279();
                }
            }
        });
    }

    /**
     * A later call overwrites the earlier mapping for the same block.
     */
    private void setRenderLayer(class_1921 layer) {
        for (class_2248 block : enabledBlocks) {
            BlockRenderLayerMap.INSTANCE.putBlock(block, layer);
        }
    }

    private void loadOrCreateConfig() {
        try {
            // Only a missing file triggers the defaults; an existing file is never rewritten, even
            // if it lacks some keys.
            if (!CONFIG_FILE.exists()) {
                CONFIG_FILE.getParentFile().mkdirs();
                Map<String, Boolean> defaultConfig = new LinkedHashMap<>();
                for (String key : ALL_GLASS_BLOCKS.keySet()) {
                    defaultConfig.put(key, true);
                }
                try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                    GSON.toJson(defaultConfig, writer);
                }
            }

            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                Type type = new TypeToken<Map<String, Boolean>>() {}.getType();
                Map<String, Boolean> config = GSON.fromJson(reader, type);

                // Clearing first makes a reload replace the previous set rather than add to it.
                enabledBlocks.clear();
                for (Map.Entry<String, Boolean> entry : config.entrySet()) {
                    // Missing, false or null values all count as disabled; Boolean.TRUE.equals
                    // avoids unboxing a null.
                    if (Boolean.TRUE.equals(entry.getValue())) {
                        class_2248 block = ALL_GLASS_BLOCKS.get(entry.getKey());
                        // Keys not in ALL_GLASS_BLOCKS, such as misspelled names, are skipped.
                        if (block != null) {
                            enabledBlocks.add(block);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in creating, reading or parsing ends up here; enabledBlocks keeps
            // whatever was added before it, possibly nothing, and initialization continues.
            System.err.println("[SolidGlass] Failed to load config:");
            e.printStackTrace();
        }
    }
}

// Stand-in for the game and its loader: starts the mod's entry points, then runs client ticks.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_304;
import net.minecraft.class_310;

public final class Game {
    public static final List<class_304> KEYS = new ArrayList<>();
    public static final class_310 CLIENT = new class_310();

    public static void main(String[] args) throws Exception {
        start();
        KEYS.forEach(k -> System.out.println("key " + k.translationKey + " " + k.code + " " + k.category));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        for (int tick = 1; (line = in.readLine()) != null; tick++) {
            tick(line);
            String out = "tick " + tick;
            Map<class_2248, class_1921> layers = BlockRenderLayerMap.INSTANCE.layers;
            for (class_1921 layer : class_1921.values()) {
                List<class_2248> blocks = new ArrayList<>(layers.keySet());
                blocks.removeIf(b -> layers.get(b) != layer);
                out += " " + layer + " " + blocks.size() + " " + blocks;
            }
            System.out.println(out + " reloads " + CLIENT.field_1769.reloads);
        }
    }

    public static void start() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Game.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement e : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void tick(String line) {
        // Presses come from the line's characters, upper-cased and matched to key codes, not from
        // the keyboard as in the game.
        for (char c : line.toUpperCase().toCharArray()) {
            KEYS.stream().filter(k -> k.code == c).forEach(class_304::press);
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(CLIENT));
    }
}

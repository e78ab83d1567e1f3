// Stand-in for the loader API's key binding registry: hands each binding to the game.
package net.fabricmc.fabric.api.client.keybinding.v1;

import host.Game;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 binding) {
        Game.KEYS.add(binding);
        return binding;
    }
}

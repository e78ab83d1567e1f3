// Stand-in for the game's client: only its world renderer.
package net.minecraft;

public class class_310 {
    public final class_761 field_1769 = new class_761();
}

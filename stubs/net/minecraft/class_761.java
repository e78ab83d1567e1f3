// Stand-in for the game's world renderer: counts its reloads.
package net.minecraft;

public class class_761 {
    public int reloads;

    public void method_3279() {
        reloads++;
    }
}

// Stand-in for the game's render layers: the two the mod uses.
package net.minecraft;

public enum class_1921 {
    SOLID, TRANSLUCENT;

    public static class_1921 method_23577() {
        return SOLID;
    }

    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }
}

/** Stand-in for Minecraft's MinecraftClient; its player and world are plain ones. */
package net.minecraft;

public class class_310 {
    public class_1657 field_1724;
    public class_1937 field_1687;
    public class_437 field_1755;
    public class_634 networkHandler;

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 320, 240);
    }

    public class_634 method_1562() { return networkHandler; }
}

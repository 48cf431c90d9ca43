/** Stand-in for Minecraft's PlayerInventory: slots 0-35 main (0-8 hotbar), 40 the off hand. */
package net.minecraft;

public class class_1661 extends class_1277 {
    public int field_7545;

    public class_1661() { super(41); }

    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < 36; i++) {
            if (method_5438(i).method_7960()) {
                method_5447(i, stack);
                return true;
            }
        }
        return false;
    }
}

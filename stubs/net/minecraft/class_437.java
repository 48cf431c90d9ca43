/** Stand-in for Minecraft's Screen: a title and the widgets that init adds. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 field_22785;
    public final List<Object> children = new ArrayList<>();
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    /**
     * Minecraft's Screen.init takes the client's text renderer, while here each screen keeps its
     * own.
     */
    protected class_327 field_22793 = new class_327();

    protected class_437(class_2561 title) { field_22785 = title; }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25419() { field_22787.method_1507(null); }
}

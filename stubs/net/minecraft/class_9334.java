/** Stand-in for Minecraft's DataComponentTypes; the values are plain text and numbers. */
package net.minecraft;

public class class_9334 {
    public static final class_9331<String> field_49636 = new class_9331<>("attribute_modifiers"), field_50077 = new class_9331<>("tool"),
            field_53696 = new class_9331<>("repairable");
    public static final class_9331<Integer> field_53695 = new class_9331<>("enchantable");
}

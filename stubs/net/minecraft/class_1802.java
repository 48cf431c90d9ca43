/** Stand-in for Minecraft's Items: the vanilla mace alone. */
package net.minecraft;

public class class_1802 {
    private static final class_5321<class_1792> MACE = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", "mace"));
    /**
     * Components are descriptive strings here, while Minecraft's mace holds typed component
     * objects.
     */
    public static final class_1792 field_49814 = class_2378.method_39197(class_7923.field_41178, MACE, new class_9362(new class_1792.class_1793()
            .method_63686(MACE).method_7895(500)
            .method_57349(class_9334.field_49636, "attack_damage +5, attack_speed -3.4")
            .method_57349(class_9334.field_50077, "mining_speed 1, damage_per_block 2")
            .method_57349(class_9334.field_53695, 15)
            .method_57349(class_9334.field_53696, "minecraft:breeze_rod")));
}

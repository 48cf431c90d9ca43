/** Stand-in for Minecraft's StatusEffects, each a plain name. */
package net.minecraft;

public class class_1294 {
    public static final String field_5904 = "speed", field_5917 = "haste", field_5910 = "strength", field_5913 = "jump_boost",
            field_5907 = "resistance", field_5918 = "fire_resistance", field_5923 = "water_breathing", field_5905 = "invisibility",
            field_5925 = "night_vision", field_5920 = "wither", field_5914 = "health_boost", field_5926 = "luck", field_5906 = "slow_falling";
}

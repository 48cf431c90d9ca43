/** Stand-in for Minecraft's StatusEffectInstance; a duration of -1 never runs out. */
package net.minecraft;

public class class_1293 {
    public final String effect;
    public int duration;
    public final int amplifier;

    public class_1293(String effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() { return effect + " " + (amplifier + 1) + " (" + (duration < 0 ? "endless" : duration + " ticks") + ")"; }
}

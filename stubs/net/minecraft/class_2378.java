/** Stand-in for Minecraft's Registry: entries by id, in registration order. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<String, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        if (registry.entries.putIfAbsent(key.method_29177().toString(), entry) != null) throw new IllegalStateException("Duplicate id " + key.method_29177());
        return entry;
    }
}

/** Stand-in for Minecraft's GameRules: rules registered once, values kept per server as text. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    private static final Map<String, class_4314<?>> TYPES = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();

    public static <T> class_4313<T> method_8359(String name, class_5198 category, class_4314<T> type) {
        if (TYPES.putIfAbsent(name, type) != null) throw new IllegalStateException("Duplicate game rule " + name);
        return new class_4313<>(name);
    }

    public String get(String name) { return TYPES.containsKey(name) ? values.getOrDefault(name, TYPES.get(name).initial()) : null; }

    public boolean set(String name, String text) {
        if (!text.matches(TYPES.get(name).pattern())) return false;
        values.put(name, text);
        return true;
    }

    public int method_8356(class_4313<class_4312> key) { return Integer.parseInt(get(key.name())); }

    public boolean method_8355(class_4313<class_4310> key) { return Boolean.parseBoolean(get(key.name())); }

    public enum class_5198 { field_24094 }

    public record class_4313<T>(String name) {}

    public record class_4314<T>(String initial, String pattern) {}

    public static class class_4312 {
        /**
         * At most nine digits pass, so 2147483647, which Minecraft's integer rules accept, is
         * refused here.
         */
        public static class_4314<class_4312> method_20768(int initial) { return new class_4314<>("" + initial, "-?\\d{1,9}"); }
    }

    public static class class_4310 {
        public static class_4314<class_4310> method_20759(boolean initial) { return new class_4314<>("" + initial, "true|false"); }
    }
}

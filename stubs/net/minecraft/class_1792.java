/** Stand-in for Minecraft's Item: it keeps its settings. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    public class_1799 method_7854() { return new class_1799(this, 1); }

    @Override
    public String toString() { return settings.key.method_29177().toString(); }

    public static class class_1793 {
        public class_5321<class_1792> key;
        public int maxCount = 64;
        public int maxDamage;
        public final Map<class_9331<?>, Object> components = new HashMap<>();

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * Minecraft keeps max damage and stack size as data components, while this stub stores
         * them as plain fields.
         */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return method_7889(1);
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}

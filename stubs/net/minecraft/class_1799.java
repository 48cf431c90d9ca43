/** Stand-in for Minecraft's ItemStack: an item and a count; components come from the item. */
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == null || count <= 0; }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    /**
     * An empty stack gives null here, where Minecraft's ItemStack gives the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public class_1799 method_7972() { return new class_1799(method_7909(), method_7947()); }

    public void method_7934(int amount) { count -= amount; }

    public int method_7936() { return method_7960() ? 0 : item.settings.maxDamage; }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) { return method_7960() ? null : (T) item.settings.components.get(type); }

    @Override
    public String toString() { return count + " " + item; }
}

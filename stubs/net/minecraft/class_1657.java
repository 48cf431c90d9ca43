/** Stand-in for Minecraft's PlayerEntity; also the client's player. */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1657 {
    private final class_1661 inventory = new class_1661();
    private final class_1730 enderChest = new class_1730();
    private final class_1937 world;
    public int permissionLevel;
    public final List<class_1799> dropped = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();
    public final Map<String, class_1293> effects = new LinkedHashMap<>();

    public class_1657(class_1937 world) { this.world = world; }

    public class_1661 method_31548() { return inventory; }

    private int slot(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.field_7545 : 40; }

    public class_1799 method_5998(class_1268 hand) { return inventory.method_5438(slot(hand)); }

    public void method_6122(class_1268 hand, class_1799 stack) { inventory.method_5447(slot(hand), stack); }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    /**
     * This stub only records the stack and ignores retainOwnership, whereas Minecraft spawns an
     * item entity in the world.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) { dropped.add(stack); }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.getString()); }

    public class_1730 method_7274() { return enderChest; }

    public class_1937 method_37908() { return world; }

    public boolean method_64475(int level) { return permissionLevel >= level; }

    /**
     * This stub always replaces the effect and returns true, whereas Minecraft upgrades an
     * existing effect and can return false.
     */
    public boolean method_6092(class_1293 effect) { effects.put(effect.effect, effect); return true; }

    public boolean method_6016(String effect) { return effects.remove(effect) != null; }
}

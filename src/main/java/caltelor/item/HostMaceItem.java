/*
 * When held, gives health boost with duration -1, which never runs out. When not held, it removes
 * that effect only if neither hand holds any Host mace, so one in the other hand keeps it.
 */
package caltelor.item;

import net.minecraft.*;

public class HostMaceItem extends class_1792 {
    public HostMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public void tickHostState(class_1937 world, class_1657 player, class_1799 stack, boolean held) {
        if (held) {
            player.method_6092(new class_1293(class_1294.field_5914, -1, 0));
        } else if (!(player.method_6047().method_7909() instanceof HostMaceItem)
                && !(player.method_6079().method_7909() instanceof HostMaceItem)) {
            player.method_6016(class_1294.field_5914);
        }
    }
}

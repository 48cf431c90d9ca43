/*
 * The passive call gives slow falling, and the holding call gives jump boost at level two
 * (amplifier 1). The holding call does not itself check that the mace is in a hand. Both effects
 * last 40 ticks.
 */
package caltelor.item;

import net.minecraft.*;

public class FlowMaceItem extends class_1792 {
    public FlowMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public void tickPassiveEffect(class_1937 world, class_1657 player, class_1799 stack) {
        player.method_6092(new class_1293(class_1294.field_5906, 40, 0));
    }

    public void tickHoldingEffect(class_1937 world, class_1657 player, class_1799 stack) {
        player.method_6092(new class_1293(class_1294.field_5913, 40, 1));
    }
}

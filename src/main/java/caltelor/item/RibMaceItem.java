/*
 * tickActiveEffect gives 40 ticks of fire resistance. tickHoldingEffect removes wither only when
 * this exact stack object, compared by reference, is in the main hand or off hand.
 */
package caltelor.item;

import net.minecraft.*;

public class RibMaceItem extends class_1792 {
    public RibMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public void tickActiveEffect(class_1937 world, class_1657 player, class_1799 stack) {
        player.method_6092(new class_1293(class_1294.field_5918, 40, 0));
    }

    public void tickHoldingEffect(class_1937 world, class_1657 player, class_1799 stack) {
        if (player.method_6047() == stack || player.method_6079() == stack) {
            player.method_6016(class_1294.field_5920);
        }
    }
}

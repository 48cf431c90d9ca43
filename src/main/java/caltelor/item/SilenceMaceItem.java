/*
 * Gives 40 ticks of invisibility only while this very stack object, compared by reference, is in
 * the main hand or off hand.
 */
package caltelor.item;

import net.minecraft.*;

public class SilenceMaceItem extends class_1792 {
    public SilenceMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public void tickHoldingEffect(class_1937 world, class_1657 player, class_1799 stack) {
        if (player.method_6047() == stack || player.method_6079() == stack) {
            player.method_6092(new class_1293(class_1294.field_5905, 40, 0));
        }
    }
}

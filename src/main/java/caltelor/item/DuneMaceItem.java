/*
 * Each tickActiveEffect call gives 40 ticks of luck at level one, which lapses unless it is called
 * again.
 */
package caltelor.item;

import net.minecraft.*;

public class DuneMaceItem extends class_1792 {
    public DuneMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public void tickActiveEffect(class_1937 world, class_1657 player, class_1799 stack) {
        player.method_6092(new class_1293(class_1294.field_5926, 40, 0));
    }
}

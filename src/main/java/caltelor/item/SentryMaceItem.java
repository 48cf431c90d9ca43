package caltelor.item;

import net.minecraft.*;

public class SentryMaceItem extends class_1792 {
    public SentryMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // Night vision under 200 ticks flickers, so it is renewed above that.
    public void tickActiveEffect(class_1937 world, class_1657 player, class_1799 stack) {
        player.method_6092(new class_1293(class_1294.field_5925, 220, 0));
    }
}

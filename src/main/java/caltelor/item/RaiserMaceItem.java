/*
 * Declares a mace item adding no behaviour beyond the base item's.
 */
package caltelor.item;

import net.minecraft.*;

public class RaiserMaceItem extends class_1792 {
    public RaiserMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }
}

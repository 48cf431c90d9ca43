/*
 * Declares a mace item that adds no behaviour to the base item.
 */
package caltelor.item;

import net.minecraft.*;

public class WildMaceItem extends class_1792 {
    public WildMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }
}

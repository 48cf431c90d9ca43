/*
 * Declares a mace item with only the base item's behaviour.
 */
package caltelor.item;

import net.minecraft.*;

public class EyeMaceItem extends class_1792 {
    public EyeMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }
}

/*
 * Declares a mace item with no behaviour of its own.
 */
package caltelor.item;

import net.minecraft.*;

public class TideMaceItem extends class_1792 {
    public TideMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }
}

/*
 * Declares a mace item that has no behaviour of its own.
 */
package caltelor.item;

import net.minecraft.*;

public class VexMaceItem extends class_1792 {
    public VexMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }
}

/*
 * Declares a mace item that adds nothing to the base item's behaviour.
 */
package caltelor.item;

import net.minecraft.*;

public class BoltMaceItem extends class_1792 {
    public BoltMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }
}

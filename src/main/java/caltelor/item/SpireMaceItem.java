/*
 * Declares a mace item that keeps only the base item's behaviour.
 */
package caltelor.item;

import net.minecraft.*;

public class SpireMaceItem extends class_1792 {
    public SpireMaceItem(class_1792.class_1793 settings) {
        super(settings);
    }
}

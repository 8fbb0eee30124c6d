/*
 * Starts each builder from ShapeMessage.DEFAULT_INSTANCE through the bf_2 constructor, pairing
 * with ShapeMessage's bg_2 base.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class ShapeBuilder extends bf_2 implements bh_2 {
    public ShapeBuilder() {
        super(ShapeMessage.DEFAULT_INSTANCE);
    }
}

/*
 * Passes Settings2.defaultInstance to the bd_2 constructor, so creating one first runs Settings2's
 * static initialization.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class SegmentBuilder extends bd_2 implements db_2 {
    public SegmentBuilder() {
        super(Settings2.defaultInstance);
    }
}

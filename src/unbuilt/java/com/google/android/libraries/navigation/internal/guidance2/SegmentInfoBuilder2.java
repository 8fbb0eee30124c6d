/*
 * Its only constructor passes SegmentInfo2.DEFAULT_INSTANCE to the bd_2 superclass, and the class
 * declares nothing else.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class SegmentInfoBuilder2 extends bd_2 implements db_2 {
    public SegmentInfoBuilder2() {
        super(SegmentInfo2.DEFAULT_INSTANCE);
    }
}

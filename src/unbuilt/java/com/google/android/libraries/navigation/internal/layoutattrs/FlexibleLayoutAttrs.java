/*
 * Exposes the FlexibleVerticalPriorityLayout_Layout styleable array and the index of its
 * local_priority entry, which are used together when reading layout attributes from a TypedArray.
 */
package com.google.android.libraries.navigation.internal.layoutattrs;

import com.google.android.libraries.navigation.R;

public final class FlexibleLayoutAttrs {
    public static final int[] layoutStyleable = R.styleable.FlexibleVerticalPriorityLayout_Layout;
    public static final int localPriorityAttr = R.styleable.FlexibleVerticalPriorityLayout_Layout_local_priority;
}

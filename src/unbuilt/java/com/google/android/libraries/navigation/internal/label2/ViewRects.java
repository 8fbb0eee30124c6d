/*
 * Holds two final a_2 references in the order ViewRectFactory.create passes them: extendedRect,
 * then visibleRect.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.pn.a_2;

public final class ViewRects {
    public final a_2 extendedRect;
    public final a_2 visibleRect;

    public ViewRects(a_2 rect2, a_2 rect22) {
        this.extendedRect = rect2;
        this.visibleRect = rect22;
    }
}

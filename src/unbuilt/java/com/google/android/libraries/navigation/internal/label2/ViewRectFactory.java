/*
 * Builds a ViewRects pair from a camera state. The visible rect is the viewport's b() bounds when
 * cameraState.b exists, and otherwise (0, 0, q(), p()). The extended rect is either those same
 * bounds or q() by p() enlarged by a fixed margin.
 */
package com.google.android.libraries.navigation.internal.label2;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.camera2.k_2;
import com.google.android.libraries.navigation.internal.camera2.t_2;
import com.google.android.libraries.navigation.internal.pn.a_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class ViewRectFactory {
    public static final ViewRects create(t_2 cameraState, boolean useCachedBounds) {
        Rect cachedBounds;
        k_2 viewportState = cameraState.b;
        if (viewportState != null) {
            as_2.q(viewportState);
            cachedBounds = viewportState.b();
        } else {
            cachedBounds = null;
        }
        int top;
        int left;
        int right;
        int bottom;
        a_2 rect2;
        // When true, cachedBounds must exist, so the caller needs a non-null cameraState.b.
        if (useCachedBounds) {
            as_2.q(cachedBounds);
            left = cachedBounds.left;
            as_2.q(cachedBounds);
            top = cachedBounds.top;
            as_2.q(cachedBounds);
            right = cachedBounds.right;
            as_2.q(cachedBounds);
            bottom = cachedBounds.bottom;
        } else {
            int q = cameraState.q();
            int p = cameraState.p();
            // The margin is 200 on each side along q and 100 along p. For example, q=1080 and
            // p=1920 give (-200, -100, 1280, 2020).
            left = -200;
            top = -100;
            right = q + 200;
            bottom = p + 100;
        }
        if (cachedBounds != null) {
            rect2 = new a_2(cachedBounds.left, cachedBounds.top, cachedBounds.right, cachedBounds.bottom);
        } else {
            rect2 = new a_2(0.0f, 0.0f, cameraState.q(), cameraState.p());
        }
        a_2 rect22 = new a_2(left, top, right, bottom);
        // The order matters: ViewRects takes the extended rect first and the visible rect second.
        return new ViewRects(rect22, rect2);
    }
}

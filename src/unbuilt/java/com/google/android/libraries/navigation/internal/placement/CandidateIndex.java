/*
 * Collects the rectangles of placements and a count for each DecorationType; the refresher clears
 * it at the start of every camera pass, and scorers read rectsView and countsByType.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.geometry.Rect2;
import com.google.android.libraries.navigation.internal.yi.jy_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CandidateIndex {
    public final List rects;

    /**
     * A read-only view over rects, so later additions show through while callers cannot modify the
     * list.
     */
    public final List rectsView;

    public final List extras;

    public final List extrasView;

    public final Map countsByType;

    public IntPoint anchorPosition;

    public CandidateIndex() {
        this.rects = new ArrayList();
        this.rectsView = Collections.unmodifiableList(this.rects);
        this.extras = new ArrayList();
        this.extrasView = Collections.unmodifiableList(this.extras);
        this.countsByType = jy_2.h(DecorationType.class);
    }

    /**
     * Appends the rect and raises the count for its type; for example, two calls with the same
     * type leave that type's count at 2.
     */
    public final void addPlacement(DecorationType type, Rect2 rect) {
        this.rects.add(rect);
        if (this.countsByType.containsKey(type)) {
            Integer count = (Integer) this.countsByType.get(type);
            this.countsByType.put(type, count + 1);
        } else {
            this.countsByType.put(type, 1);
        }
    }
}

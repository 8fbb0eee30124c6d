/*
 * Iterates point indices from the leaves of a HierarchyIndex that a PathCursor reports for a
 * bounding box, reading one value ahead. For each leaf it counts from that leaf's first point, or
 * from start if that is later, up to eight points further on, capped at the last point. It stops
 * once the limit has been passed.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.api.model.Viewport;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.Iterator;

public final class IndexIterator implements Iterator<Integer> {
    final HierarchyIndex tree;
    private final int limit;
    private final int start;
    private final PathCursor cursor;
    private int current;
    private int currentEnd;

    public IndexIterator(HierarchyIndex tree, Viewport bounds, int start, int maxResults) {
        this.tree = tree;
        Preconditions.checkArgument(maxResults >= 0);
        cursor = new PathCursor(tree, bounds, tree.leafOffset(0));
        this.start = start;
        limit = maxResults;
        current = -1;
        currentEnd = -1;
        // Loads the first value up front, because hasNext only checks whether a value is already
        // waiting.
        advance();
    }

    @Override
    public final Integer next() {
        if (!hasNext()) {
            throw new IndexOutOfBoundsException();
        }
        final int result = current;
        advance();
        return result;
    }

    @Override
    public final boolean hasNext() {
        return current >= 0;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    private final void advance() {
        // The limit check happens before the increment, so an index equal to limit can still be
        // returned.
        if (current < limit && current < currentEnd) {
            current++;
        } else if (current < limit && cursor.hasNext()) {
            // Continue with the points of the next leaf node that the cursor finds.
            final int nodeIndex = cursor.next();
            final int nodeStart = tree.nodeStart(nodeIndex);
            current = Math.max(nodeStart, start);
            // The range includes the first point of the next batch, matching the leaf boxes; for a
            // leaf starting at 8 it yields 8 through 16.
            currentEnd = Math.min(nodeStart + HierarchyIndex.LEAF_BATCH_SIZE, tree.source.pointCount() - 1);
        } else {
            current = -1;
            currentEnd = -1;
        }
    }
}

/*
 * Builds a binary tree of bounding boxes over a MapCenter's points, stored as an implicit heap
 * array in which node i has children 2i+1 and 2i+2. Leaves sit on the last level, and each one
 * covers a batch of eight points. Every parent's box spans both of its children. findNearest walks
 * the leaves that meet a query box through IndexIterator, checks each segment between consecutive
 * points, and keeps the closest hit. offerCandidate is a separate helper that keeps at most
 * maxResults candidates in a priority queue.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.geo.mapcore.api.model.PathResult;
import com.google.android.libraries.geo.mapcore.api.model.Viewport;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.PriorityQueue;

/**
 * Binary tree of bounding boxes over the points of a {@link MapCenter}; each leaf covers a batch
 * of eight consecutive points.
 */
public final class HierarchyIndex {
    public static final int LEAF_BATCH_SHIFT = 3;
    public static final int LEAF_BATCH_SIZE = 8;
    public final MapCenter source;
    public int levels;
    public final ControlPoints[] nodes;

    public HierarchyIndex(MapCenter points) {
        source = points;

        int size = points.pointCount();
        // Number of leaves, rounded up: 20 points give (20 + 7) >> 3 = 3 leaves.
        int reducedSize = (size + (LEAF_BATCH_SIZE - 1)) >> LEAF_BATCH_SHIFT;
        levels = 1;
        // Doubles i until it reaches the leaf count; 3 leaves give 3 levels, whose last level has
        // room for 4 leaves.
        for (int i = 1; i < reducedSize; i += i) {
            levels++;
        }

        // The array holds every inner level plus only the leaves actually used; for 3 leaves that
        // is 3 + 3 = 6 nodes, with the leaves at 3, 4 and 5.
        nodes = new ControlPoints[levelOffset(levels - 1) + reducedSize];
        IntPoint point = new IntPoint();
        int leafIndex = leafOffset(0) - 1;
        for (int i = 0; i < size; i++) {
            points.getPoint(i, point);
            // The first point of each batch after the first is also added to the previous leaf, so
            // that leaf's box covers the segment that links the two batches.
            if (i > 0) {
                nodes[leafIndex].include(point.x, point.y);
            }
            if ((i & (LEAF_BATCH_SIZE - 1)) == 0) {
                leafIndex++;
                nodes[leafIndex] = new ControlPoints(point);
            }
        }

        // Built bottom-up, so both children exist before each parent; a parent starts from its
        // left child's box and grows to the right child's corners.
        for (int level = levels - 2; level >= 0; level--) {
            for (int i = levelOffset(level); i < levelOffset(level + 1) && hasNode(leftChild(i)); i++) {
                nodes[i] = new ControlPoints(nodes[leftChild(i)]);
                // Leaves are filled left to right, so once a right child is missing no later node
                // on this level has children.
                if (!hasNode(rightChild(i))) break;
                nodes[i].include(nodes[rightChild(i)].x1, nodes[rightChild(i)].y1);
                nodes[i].include(nodes[rightChild(i)].x2, nodes[rightChild(i)].y2);
            }
        }
    }

    public static int leftChild(int index) {
        return 2 * index + 1;
    }

    public static int rightChild(int index) {
        return 2 * index + 2;
    }

    public static int levelOffset(int level) {
        return (1 << level) - 1;
    }

    /**
     * Always returns the index of the first leaf, levelOffset(levels - 1).
     */
    public final int leafOffset(int level) {
        return levelOffset(levels - 1);
    }

    /**
     * True only when the index lies inside the array and a node was built there.
     */
    public final boolean hasNode(int level) {
        return level < nodes.length && nodes[level] != null;
    }

    /** Returns the index of the first point covered by the node at {@code index}. */
    public final int nodeStart(int index) {
        // Depth comes from the highest bit of index + 1. With 3 levels, node 4 is at depth 2 with
        // offset 1, shifted by 3, so it starts at point 8. Node 2 is at depth 1 with offset 1,
        // shifted by 4, so it starts at point 16.
        final int level = Integer.numberOfTrailingZeros(Integer.highestOneBit(index + 1));
        final int offset = index - levelOffset(level);
        return offset << (LEAF_BATCH_SHIFT + (levels - 1) - level);
    }

    public static void offerCandidate(
            PriorityQueue<Candidate> queue,
            IntPoint point,
            double distance,
            int index,
            int maxResults) {
        final Candidate match;
        // While the queue is below maxResults, a new candidate is added. Once it is full, the head
        // is replaced only by a strictly smaller distance, and the polled object is reused.
        if (queue.size() < maxResults) {
            match = new Candidate();
        } else {
            final Candidate peek = queue.peek();
            Preconditions.checkNotNull(peek);
            if (peek.distance > distance) {
                Candidate poll = queue.poll();
                Preconditions.checkNotNull(poll);
                match = poll;
            } else {
                return;
            }
        }
        match.point.set(point);
        match.distance = distance;
        match.index = index;
        queue.offer(match);
    }

    public final PathResult findNearest(IntPoint point, double maxDistance, int limit) {
        // The box radius is maxDistance plus one, then truncated, so it never falls short of
        // maxDistance; 2.5 gives 3.
        final Viewport bounds = Viewport.aroundPoint(point, (int) (maxDistance + 1));
        final IndexIterator iter = new IndexIterator(this, bounds, 0, limit);

        final IntPoint p1 = new IntPoint();
        final IntPoint p2 = new IntPoint();
        final IntPoint p3 = new IntPoint();
        final Candidate best = new Candidate();

        // prev starts at -2, so the first index always counts as the start of a run.
        for (int prev = -2; iter.hasNext(); ) {
            final int index = iter.next();
            source.getPoint(index, p2);
            // A gap in the indices starts a new run of segments.
            if (index - prev > 1) {
                source.getPoint(index, p1);
                // A run that begins at the last index has no segment, so that single point is
                // measured on its own.
                if (!iter.hasNext()) {
                    final double distance = point.distanceTo(p2);
                    if (distance <= maxDistance && distance < best.distance) {
                        best.point.set(p2);
                        best.distance = distance;
                        best.index = index;
                    }
                    break;
                }
            } else {
                // p3 receives the closest point on segment p1–p2; the match is recorded under the
                // segment's start index, unless it lands exactly on the end point.
                final double distance = IntPoint.distanceToSegment(p1, p2, point, p3);
                if (distance <= maxDistance && distance < best.distance) {
                    best.point.set(p3);
                    best.distance = distance;
                    best.index = p3.equals(p2) ? index : prev;
                }
                p1.set(p2);
            }
            prev = index;
        }

        // A result is built only if best.index is non-negative, and it is given the final segment
        // endpoints p1 and p2.
        return best.index >= 0 ? best.build(source, limit, p1, p2) : null;
    }
}

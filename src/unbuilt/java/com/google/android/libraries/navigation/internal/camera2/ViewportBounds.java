/*
 * Clips a path, projected to the screen, against an axis-aligned rectangle. The rectangle's four
 * corners form a closed loop of edges used for segment intersection. traceAlong walks path points
 * projected through a viewport, starting at a given index, for as long as they stay inside. It
 * returns where the path leaves the rectangle or ends. Each call overwrites pointB and the scratch
 * fields. Equality uses the rectangle's value and the path's identity.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.geo.mapcore.api.model.ScreenPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.geometry.Rect2;
import com.google.android.libraries.navigation.internal.viewport.Viewport;

import java.util.Arrays;

public final class ViewportBounds {
    public MapCenter path;
    public final Rect2 rect;
    public final FloatPoint southWest;
    public final FloatPoint northWest;
    public final FloatPoint southEast;
    public final FloatPoint northEast;
    public final FloatPoint pointA;
    public final FloatPoint pointB;
    private final IntPoint scratchPoint;
    private final Rect2 tmpRect;
    private final FloatPoint tmpPoint;
    private final FloatPoint[][] edges;

    /**
     * The path must have at least one point; the corners copy the rectangle's bounds once, so
     * later changes to rect's fields are not seen by the edges, though contains and intersects
     * still read rect.
     */
    public ViewportBounds(final Rect2 rect, final MapCenter path) {
        this.scratchPoint = new IntPoint(0, 0);
        this.pointA = new FloatPoint(0.0f, 0.0f);
        this.pointB = new FloatPoint(0.0f, 0.0f);
        this.tmpRect = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
        this.tmpPoint = new FloatPoint(0.0f, 0.0f);
        this.rect = rect;
        this.path = path;
        Preconditions.checkArgument(path.pointCount() > 0);
        this.southWest = new FloatPoint(rect.minX, rect.minY);
        this.northWest = new FloatPoint(rect.minX, rect.maxY);
        this.southEast = new FloatPoint(rect.maxX, rect.minY);
        this.northEast = new FloatPoint(rect.maxX, rect.maxY);
        // The edges run left, top, right and bottom, each joining two adjacent corners.
        this.edges = new FloatPoint[][]{{this.southWest, this.northWest}, {this.northWest, this.northEast}, {this.northEast, this.southEast}, {this.southEast, this.southWest}};
    }

    public final boolean clipSegment(final FloatPoint start, final FloatPoint end, final FloatPoint out) {
        // A bounding-box test rejects segments that cannot touch the rectangle before any edge is
        // checked.
        this.tmpRect.set(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.max(start.x, end.x), Math.max(start.y, end.y));
        return this.rect.intersects(this.tmpRect) && this.clipToEdges(start, end, false, out);
    }

    // Writes the edge crossing nearest to end into out, or the first one found when firstHit is set.
    public final boolean clipToEdges(final FloatPoint start, final FloatPoint end, final boolean firstHit, final FloatPoint out) {
        int hits = 0;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < 4; ++i) {
            final FloatPoint[] edge = this.edges[i];
            if (FloatPoint.segmentIntersection(start, end, edge[0], edge[1], this.tmpPoint)) {
                if (firstHit) {
                    out.set(this.tmpPoint);
                    return true;
                }
                final float distance = FloatPoint.distanceTo(this.tmpPoint, end);
                // E.g. a segment from (-5, 5) to (15, 5) across a 0..10 box hits x 0 and x 10;
                // (10, 5) lies 5 from end and beats (0, 5) at 15.
                if (hits == 0 || distance < bestDist) {
                    out.set(this.tmpPoint);
                    bestDist = distance;
                }
                // A segment meets a convex rectangle in at most two points, so scanning stops
                // after two hits.
                if (++hits == 2) {
                    break;
                }
            }
        }
        // When no edge is crossed, the result is false and out is left unchanged.
        return hits > 0;
    }

    /**
     * Returns the index of the last inside point visited, with out set to the exit crossing, or to
     * the final point if the path ends inside. Returns -1 after 10 steps, on a failed projection,
     * or when no crossing is found. current is advanced in place.
     */
    public final int traceAlong(final Viewport viewport, int i, final FloatPoint current, final FloatPoint out) {
        if (i == this.path.pointCount() - 1) {
            out.set(current);
            return i;
        }
        final FloatPoint next = this.pointB;
        int steps = 0;
        while (true) {
            // Caps the walk at ten segments per call.
            if (steps >= 10) {
                i = -1;
                break;
            }
            final int nextIndex = i + 1;
            if (!this.fetchPoint(viewport, nextIndex, next)) {
                i = -1;
                break;
            }
            // next is outside, so the segment from current must cross an edge; out gets the
            // crossing nearest next.
            if (!this.rect.contains(next)) {
                if (!this.clipSegment(current, next, out)) {
                    i = -1;
                    break;
                }
                return i;
            } else {
                // The last path point is inside, so it is the end position.
                if (nextIndex == this.path.pointCount() - 1) {
                    out.set(next);
                    return nextIndex;
                }
                // current keeps the latest inside point, so the caller's point is changed.
                current.set(next);
                i = nextIndex;
                ++steps;
            }
        }
        return i;
    }

    /**
     * Projects path point index to screen coordinates; false when the viewport returns null,
     * leaving out unchanged.
     */
    public final boolean fetchPoint(final Viewport viewport, final int index, final FloatPoint out) {
        this.path.getPoint(index, this.scratchPoint);
        final ScreenPoint worldToScreen = viewport.worldToScreen(this.scratchPoint);
        if (worldToScreen == null) {
            return false;
        }
        out.set(worldToScreen.x, worldToScreen.y);
        return true;
    }

    /**
     * path is public and can be reassigned, which changes both equality and hash.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewportBounds)) {
            return false;
        }
        final ViewportBounds set = (ViewportBounds)o;
        return this.rect.equals(set.rect) && this.path == set.path;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.rect, this.path });
    }
}

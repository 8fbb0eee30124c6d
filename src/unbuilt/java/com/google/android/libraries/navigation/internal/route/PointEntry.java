/*
 * Immutable value pairing a required MapPoint with two int coordinates, x and y. Equality holds
 * against any BasePointEntry whose point is equal and whose x and y match. hashCode mixes point, x
 * and y in that order, so equal entries hash alike.
 */
package com.google.android.libraries.navigation.internal.route;

/**
 * Internal representation of a single PointEntry.
 */
final class PointEntry extends BasePointEntry {
    private final int x;
    private final int y;
    private final com.google.android.libraries.geo.mapcore.api.model.MapPoint point;

    public PointEntry(com.google.android.libraries.geo.mapcore.api.model.MapPoint point, int x, int y) {
        super();
        // A null point throws NullPointerException here, which is why equals and hashCode call
        // point methods without a null check.
        this.point = java.util.Objects.requireNonNull(point);
        this.x = x;
        this.y = y;
    }

    @Override
    public final int getX() {
        return this.x;
    }

    @Override
    public final int getY() {
        return this.y;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.MapPoint getPoint() {
        return this.point;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean isPointEntry = o instanceof BasePointEntry;
            if (isPointEntry) {
                BasePointEntry other = (BasePointEntry) o;
                com.google.android.libraries.geo.mapcore.api.model.MapPoint point = this.point;
                com.google.android.libraries.geo.mapcore.api.model.MapPoint otherPoint = other.getPoint();
                // x and y are compared only after the point comparison succeeds.
                if (point.equals(otherPoint)) {
                    if (this.x == other.getX()) {
                        if (this.y == other.getY()) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h = h * 1000003 ^ this.point.hashCode();
        // With a point hash of 0 and x = 2, h is 1000003 after the point step and 1000003*1000003
        // ^ 2 after this one, wrapping on int overflow.
        h = h * 1000003 ^ this.x;
        h = h * 1000003 ^ this.y;
        return h;
    }

    @Override
    public final String toString() {
        com.google.android.libraries.geo.mapcore.api.model.MapPoint point = this.point;
        int x = this.x;
        int y = this.y;
        // The point text comes from its own toString; x 4 and y 7 end the text with ", 4, 7}".
        return "{" + point + ", " + x + ", " + y + "}";
    }
}

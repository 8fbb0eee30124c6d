/*
 * Collects polyline style fields, and build turns them into a PolylineStyle. Each setter stores
 * its value and ORs its own bit into flags. The fields mode, baseSegments, pattern, traffic and
 * overlays are public and set no bit, so the caller must update flags directly when they count.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

import java.util.List;
import java.util.Objects;

public final class PolylineStyleBuilder {
    public TravelMode mode;
    public List baseSegments;
    public MapCenter pattern;
    public boolean traffic;
    private float width;
    public List overlays;
    private int zIndex;
    private List segments;
    private List markers;
    private List colors;
    private boolean highlighted;
    private boolean dashed;
    /**
     * Bit values: 2 dashed, 32 highlighted, 64 colors, 128 segments, 256 markers, 1024 zIndex,
     * 2048 width. Bits 1 and 8 have no setter and must be set on this field directly.
     */
    public short flags;

    public final PolylineStyle build() {
        short currentFlags = this.flags;
        // Bits 0x1 and 0x8 mark required fields; both must have been set.
        if ((~currentFlags & 9) != 0) {
            throw new IllegalStateException();
        } else {
            MapCenter center = this.pattern;
            TravelMode travelMode = this.mode;
            List segmentsBase = this.baseSegments;
            // The last argument is the set of unset bits within mask 8182. For example, flags 2057
            // (9 | 2048) gives ~2057 & 8182 = 6134.
            return new PolylineStyle(travelMode, this.dashed, this.traffic, center, segmentsBase, this.highlighted, this.colors, this.segments, this.markers, this.overlays, this.zIndex, this.width, null, ~currentFlags & 8182);
        }
    }

    public final void setWidth(float width) {
        this.width = width;
        this.flags = (short)(this.flags | 2048);
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        this.flags = (short)(this.flags | 32);
    }

    public final void setDashed(boolean dashed) {
        this.dashed = dashed;
        this.flags = (short)(this.flags | 2);
    }

    public final void setMarkers(List markers) {
        Objects.requireNonNull(markers);
        this.markers = markers;
        this.flags = (short)(this.flags | 256);
    }

    public final void setSegments(List segments) {
        Objects.requireNonNull(segments);
        this.segments = segments;
        this.flags = (short)(this.flags | 128);
    }

    public final void setColors(List colors) {
        Objects.requireNonNull(colors);
        this.colors = colors;
        this.flags = (short)(this.flags | 64);
    }

    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        this.flags = (short)(this.flags | 1024);
    }
}

/*
 * Immutable record of a named layer entry: a name, a MapFeatureType origin, an IntPoint bounds
 * value and a minimum and maximum zoom. The constructor rejects null for the three object fields,
 * which lets equals, hashCode and toString call them directly. Equality holds against any
 * BaseLayerEntry whose five getter results match, and the hash mixes those five fields in the same
 * order.
 */
package com.google.android.libraries.navigation.internal.route;

/**
 * Value holding a layer entry's name, origin, bounds and zoom range.
 */
final class LayerEntry extends BaseLayerEntry {
    private final int minZoom;
    private final int maxZoom;
    private final com.google.android.libraries.geo.mapcore.api.model.MapFeatureType origin;
    private final com.google.android.libraries.geo.mapcore.api.model.IntPoint bounds;
    private final String name;

    /**
     * Zoom values are stored as given; nothing here checks that minZoom does not exceed maxZoom or
     * that either lies in any range.
     */
    public LayerEntry(String name, com.google.android.libraries.geo.mapcore.api.model.MapFeatureType origin, com.google.android.libraries.geo.mapcore.api.model.IntPoint bounds, int minZoom, int maxZoom) {
        super();
        // Each requireNonNull throws NullPointerException on null, so construction either succeeds
        // with all three set or yields no object.
        this.name = java.util.Objects.requireNonNull(name);
        this.origin = java.util.Objects.requireNonNull(origin);
        this.bounds = java.util.Objects.requireNonNull(bounds);
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    @Override
    public final int getMinZoom() {
        return this.minZoom;
    }

    @Override
    public final int getMaxZoom() {
        return this.maxZoom;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.MapFeatureType getOrigin() {
        return this.origin;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.IntPoint getBounds() {
        return this.bounds;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean isLayerEntry = o instanceof BaseLayerEntry;
            if (isLayerEntry) {
                BaseLayerEntry other = (BaseLayerEntry) o;
                // Checks name, then origin, then bounds and both zoom levels; the first mismatch
                // falls through to false.
                if (this.name.equals(other.getName())) {
                    if (this.origin.equals(other.getOrigin())) {
                        if (this.bounds.equals(other.getBounds()) && this.minZoom == other.getMinZoom() && this.maxZoom == other.getMaxZoom()) {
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
        // Hash order matches equals (name, origin, bounds, minZoom, maxZoom), each mixed in by
        // multiplying by 1000003 and XORing.
        h = h * 1000003 ^ this.name.hashCode();
        h = h * 1000003 ^ this.origin.hashCode();
        h = h * 1000003 ^ this.bounds.hashCode();
        h = h * 1000003 ^ this.minZoom;
        h = h * 1000003 ^ this.maxZoom;
        return h;
    }

    @Override
    public final String toString() {
        com.google.android.libraries.geo.mapcore.api.model.IntPoint bounds = this.bounds;
        // The origin is rendered through toFormattedString rather than toString, while bounds goes
        // through String.valueOf; zooms 5 and 12 end the text with ", 5, 12}".
        String originText = this.origin.toFormattedString();
        String boundsText = String.valueOf(bounds);
        int minZoom = this.minZoom;
        int maxZoom = this.maxZoom;
        return "{" + this.name + ", " + originText + ", " + boundsText + ", " + minZoom + ", " + maxZoom + "}";
    }
}

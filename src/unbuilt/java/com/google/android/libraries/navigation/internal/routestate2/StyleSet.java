/*
 * Immutable MapLayerSet holding five style handles, with equality, hash and text built from all
 * five. Secondary and primary handles must be non-null, since equals and hashCode call methods on
 * them directly. Tertiary, quaternary and quinary may be null, and a null then matches only null.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

public final class StyleSet extends MapLayerSet {
    public final ResourceHandle secondaryLayers;
    public final ResourceHandle primaryLayers;
    public final ResourceHandle tertiaryLayers;
    public final ResourceHandle quaternaryLayers;
    public final ResourceHandle quinaryLayers;

    /**
     * Stores the handles as given, with no null checks. The parameter order, secondary before
     * primary, is also the order used by equals, hashCode and toString.
     */
    public StyleSet(ResourceHandle secondaryLayers, ResourceHandle primaryLayers, ResourceHandle tertiaryLayers, ResourceHandle quaternaryLayers, ResourceHandle quinaryLayers) {
        this.secondaryLayers = secondaryLayers;
        this.primaryLayers = primaryLayers;
        this.tertiaryLayers = tertiaryLayers;
        this.quaternaryLayers = quaternaryLayers;
        this.quinaryLayers = quinaryLayers;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.MapLayerSet
    public final ResourceHandle getPrimaryLayers() {
        return this.primaryLayers;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.MapLayerSet
    public final ResourceHandle getSecondaryLayers() {
        return this.secondaryLayers;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.MapLayerSet
    public final ResourceHandle getTertiaryLayers() {
        return this.tertiaryLayers;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.MapLayerSet
    public final ResourceHandle getQuaternaryLayers() {
        return this.quaternaryLayers;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.MapLayerSet
    public final ResourceHandle getQuinaryLayers() {
        return this.quinaryLayers;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapLayerSet)) {
            return false;
        }
        MapLayerSet other = (MapLayerSet) obj;
        // Any MapLayerSet can be equal, because the other side is read through its getters. The
        // two required handles are compared first, and the optional ones only if both match.
        if (this.secondaryLayers.equals(other.getSecondaryLayers()) && this.primaryLayers.equals(other.getPrimaryLayers())) {
            ResourceHandle tertiary = this.tertiaryLayers;
            if (tertiary == null) {
                if (other.getTertiaryLayers() != null) {
                    return false;
                }
            } else if (!tertiary.equals(other.getTertiaryLayers())) {
                return false;
            }
            ResourceHandle quaternary = this.quaternaryLayers;
            if (quaternary == null) {
                if (other.getQuaternaryLayers() != null) {
                    return false;
                }
            } else if (!quaternary.equals(other.getQuaternaryLayers())) {
                return false;
            }
            ResourceHandle quinary = this.quinaryLayers;
            if (quinary == null) {
                if (other.getQuinaryLayers() != null) {
                    return false;
                }
            } else if (!quinary.equals(other.getQuinaryLayers())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each handle is XORed in and multiplied by 1000003, and null optional handles add 0. For
        // example, with tertiary null, hashCode2 is ((hashCode * 1000003) ^ 0) * 1000003.
        int hashCode = ((this.secondaryLayers.hashCode() ^ 1000003) * 1000003) ^ this.primaryLayers.hashCode();
        ResourceHandle tertiary = this.tertiaryLayers;
        int quinaryHash = 0;
        int hashCode2 = ((hashCode * 1000003) ^ (tertiary == null ? 0 : tertiary.hashCode())) * 1000003;
        ResourceHandle quaternary = this.quaternaryLayers;
        int hashCode3 = (hashCode2 ^ (quaternary == null ? 0 : quaternary.hashCode())) * 1000003;
        ResourceHandle quinary = this.quinaryLayers;
        if (quinary != null) {
            quinaryHash = quinary.hashCode();
        }
        // The last handle is XORed in with no final multiply.
        return hashCode3 ^ quinaryHash;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.MapLayerSet, java.lang.Object
    public final String toString() {
        // Prints the five handles in constructor order inside braces; a null optional handle
        // prints as null.
        return "{" + this.secondaryLayers + ", " + this.primaryLayers + ", " + this.tertiaryLayers + ", " + this.quaternaryLayers + ", " + this.quinaryLayers + "}";
    }
}

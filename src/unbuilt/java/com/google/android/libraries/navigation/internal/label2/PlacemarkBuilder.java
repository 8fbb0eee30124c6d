/*
 * Collects the properties of a Placemark and turns them into a BonusAdapter through build. A
 * builder is filled either by the copy constructor, which reads every accessor of an existing
 * Placemark and marks all required bits at once, or piecewise through the LabelFlags setters and
 * public fields. Each required primitive property owns one bit in initBits, and reference
 * properties count as present when non-null. build succeeds only when the mask is complete, the
 * required references are set and featureCase is non-zero; otherwise it throws
 * IllegalStateException naming what is missing.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.MapFeatureType;
import com.google.android.libraries.navigation.internal.collections.InstanceList;
import com.google.android.libraries.navigation.internal.common.LocationInfo2;
import com.google.android.libraries.navigation.internal.messages5.DefaultMarker;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.messages6.ZoomDedupe;
import com.google.android.libraries.navigation.internal.act.RouteList;
import com.google.android.libraries.navigation.internal.styling2.StyleProto;
import com.google.android.libraries.navigation.internal.styling2.StyleRef;

final class PlacemarkBuilder extends LabelFlags {
    /**
     * renderOp, featureId, mid, multiRepresentationInstances, placeResolverKey, position and
     * topLevelNamedStyle must be non-null for build to succeed; fallbackRenderOp, displayOptions,
     * labelStyle, labelLayout, streetViewMetadata, dedupeZoom and labelMetadata may stay null.
     */
    public ServiceStatus renderOp;
    public ServiceStatus fallbackRenderOp;
    /**
     * A primitive has no null state, so its presence is tracked only through initBits; assigning
     * this public field directly does not set bit 1, which build checks under the name
     * styleNamespaceIndex.
     */
    public int styleNamespaceIndex;
    public long fprint;
    public MapFeatureType featureId;
    public String mid;
    public LabelRenderStyle displayOptions;
    private boolean isSelectableRepresentation;
    public InstanceList multiRepresentationInstances;
    public String placeResolverKey;
    public PlaceTarget position;
    public float anchorU;
    public float anchorV;
    /**
     * Zero means unset: setLevel refuses it and build requires a non-zero value, with no initBits
     * bit involved.
     */
    private int featureCase;
    private boolean isPrimaryInvisibleHackForBeck;
    private boolean isSelectedPlacemark;
    private boolean isSplatted;
    private boolean isSdkInfoWindow;
    public boolean isInteractive;
    private boolean isInjectedHotel;
    private boolean isNavigationPoi;
    private boolean renderWhileOffscreen;
    private boolean useGoogleMapPickHandler;
    private boolean isSuitableForTransitDepartureBoard;
    public boolean isHighlighted;
    public boolean isEditable;
    public boolean isDraggable;
    public boolean isVisible;
    public RouteList labelStyle;
    public StyleRef labelLayout;
    public int priority;
    public DefaultMarker topLevelNamedStyle;
    private boolean hasInteractivityMetadata;
    public boolean hasAdMetadata;
    public boolean hasPromotedPlacesLoggingMetadata;
    public LocationInfo2 streetViewMetadata;
    private boolean hasIncidentMetadata;
    public boolean isTrafficIncident;
    private boolean isSdkInjected;
    private boolean isMyMapsLabel;
    public boolean isUnderlay;
    public ZoomDedupe dedupeZoom;
    public StyleProto labelMetadata;
    /**
     * One bit per required primitive property, bits 0 through 27; 268435455 is 2^28 - 1, the value
     * with all of them set. The field is public, so code outside this class can set bits too.
     */
    public int initBits;

    public PlacemarkBuilder() {
    }

    /**
     * Stores the level as featureCase. Zero is refused with NullPointerException because build
     * treats a zero featureCase as a missing property.
     */
    @Override
    public final void setLevel(int level) {
        if (level == 0) {
            throw new NullPointerException("Null featureCase");
        } else {
            this.featureCase = level;
        }
    }

    /**
     * Each boolean setter stores its argument in a field named differently from the method and ORs
     * one bit into initBits. For example, setClipped fills hasIncidentMetadata and sets 8388608 (1
     * << 23), the bit build reports as hasIncidentMetadata when clear.
     */
    @Override
    public final void setClipped(boolean clipped) {
        this.hasIncidentMetadata = clipped;
        this.initBits |= 8388608;
    }

    @Override
    public final void setCollidable(boolean collidable) {
        this.hasInteractivityMetadata = collidable;
        this.initBits |= 1048576;
    }

    @Override
    public final void setOverlapping(boolean overlapping) {
        this.isInjectedHotel = overlapping;
        this.initBits |= 512;
    }

    @Override
    public final void setFadeIn(boolean fadeIn) {
        this.isMyMapsLabel = fadeIn;
        this.initBits |= 33554432;
    }

    @Override
    public final void setFadeOut(boolean fadeOut) {
        this.isNavigationPoi = fadeOut;
        this.initBits |= 4096;
    }

    @Override
    public final void setRotated(boolean rotated) {
        this.isPrimaryInvisibleHackForBeck = rotated;
        this.initBits |= 32;
    }

    @Override
    public final void setMirrored(boolean mirrored) {
        this.isSdkInfoWindow = mirrored;
        this.initBits |= 256;
    }

    @Override
    public final void setMinimal(boolean minimal) {
        this.isSdkInjected = minimal;
        this.initBits |= 134217728;
    }

    /**
     * setRequired fills isSelectableRepresentation and sets 4 (1 << 2), the bit that build reports
     * under that name.
     */
    @Override
    public final void setRequired(boolean required) {
        this.isSelectableRepresentation = required;
        this.initBits |= 4;
    }

    /**
     * setSelectable fills isSelectedPlacemark and sets 64 (1 << 6), checked in build under the
     * isSelectedPlacemark label.
     */
    @Override
    public final void setSelectable(boolean selectable) {
        this.isSelectedPlacemark = selectable;
        this.initBits |= 64;
    }

    @Override
    public final void setIconVisible(boolean iconVisible) {
        this.isSplatted = iconVisible;
        this.initBits |= 128;
    }

    @Override
    public final void setTextVisible(boolean textVisible) {
        this.isSuitableForTransitDepartureBoard = textVisible;
        this.initBits |= 16384;
    }

    @Override
    public final void setFlat(boolean flat) {
        this.renderWhileOffscreen = flat;
        this.initBits |= 2048;
    }

    @Override
    public final void setPersistent(boolean persistent) {
        this.useGoogleMapPickHandler = persistent;
        this.initBits |= 8192;
    }

    /**
     * Copies every property from an existing Placemark. Calling build on an unchanged copy then
     * depends only on the instance's required references being non-null and its featureCase being
     * non-zero.
     */
    public PlacemarkBuilder(Placemark instance) {
        this.renderOp = instance.renderOp();
        this.fallbackRenderOp = instance.fallbackRenderOp();
        this.styleNamespaceIndex = instance.styleNamespaceIndex();
        this.fprint = instance.fprint();
        this.featureId = instance.featureId();
        this.mid = instance.mid();
        this.displayOptions = instance.displayOptions();
        this.isSelectableRepresentation = instance.isSelectableRepresentation();
        this.multiRepresentationInstances = instance.multiRepresentationInstances();
        this.placeResolverKey = instance.placeResolverKey();
        this.position = instance.position();
        this.anchorU = instance.anchorU();
        this.anchorV = instance.anchorV();
        this.featureCase = instance.featureCase();
        this.isPrimaryInvisibleHackForBeck = instance.isPrimaryInvisibleHackForBeck();
        this.isSelectedPlacemark = instance.isSelectedPlacemark();
        this.isSplatted = instance.isSplatted();
        this.isSdkInfoWindow = instance.isSdkInfoWindow();
        this.isInjectedHotel = instance.isInjectedHotel();
        this.isInteractive = instance.isInteractive();
        this.renderWhileOffscreen = instance.renderWhileOffscreen();
        this.isNavigationPoi = instance.isNavigationPoi();
        this.useGoogleMapPickHandler = instance.useGoogleMapPickHandler();
        this.isSuitableForTransitDepartureBoard = instance.isSuitableForTransitDepartureBoard();
        this.isHighlighted = instance.isHighlighted();
        this.isEditable = instance.isEditable();
        this.isDraggable = instance.isDraggable();
        this.isVisible = instance.isVisible();
        this.labelStyle = instance.labelStyle();
        this.labelLayout = instance.labelLayout();
        this.priority = instance.priority();
        this.topLevelNamedStyle = instance.topLevelNamedStyle();
        this.hasInteractivityMetadata = instance.hasInteractivityMetadata();
        this.hasAdMetadata = instance.hasAdMetadata();
        this.hasPromotedPlacesLoggingMetadata = instance.hasPromotedPlacesLoggingMetadata();
        this.streetViewMetadata = instance.streetViewMetadata();
        this.hasIncidentMetadata = instance.hasIncidentMetadata();
        this.isTrafficIncident = instance.isTrafficIncident();
        this.isMyMapsLabel = instance.isMyMapsLabel();
        this.isUnderlay = instance.isUnderlay();
        this.dedupeZoom = instance.dedupeZoom();
        this.labelMetadata = instance.labelMetadata();
        this.isSdkInjected = instance.isSdkInjected();
        // All 28 required-property bits are set.
        this.initBits = 268435455;
    }

    @Override
    public final Placemark build() {
        // The fast path needs both the full bit mask and every required reference. If either check
        // fails, control falls through to the diagnostics below, which recheck each condition
        // separately.
        if (this.initBits == 268435455) {
            if (this.renderOp != null && this.featureId != null && this.mid != null && this.multiRepresentationInstances != null && this.placeResolverKey != null && this.position != null && this.featureCase != 0 && this.topLevelNamedStyle != null) {
                // Near the end, the argument order differs from the field declaration order:
                // isSdkInjected is passed before labelMetadata, and edits must keep that position.
                return new BonusAdapter(this.renderOp, this.fallbackRenderOp, this.styleNamespaceIndex, this.fprint, this.featureId, this.mid, this.displayOptions, this.isSelectableRepresentation, this.multiRepresentationInstances, this.placeResolverKey, this.position, this.anchorU, this.anchorV, this.featureCase, this.isPrimaryInvisibleHackForBeck, this.isSelectedPlacemark, this.isSplatted, this.isSdkInfoWindow, this.isInjectedHotel, this.isInteractive, this.renderWhileOffscreen, this.isNavigationPoi, this.useGoogleMapPickHandler, this.isSuitableForTransitDepartureBoard, this.isHighlighted, this.isEditable, this.isDraggable, this.isVisible, this.labelStyle, this.labelLayout, this.priority, this.topLevelNamedStyle, this.hasInteractivityMetadata, this.hasAdMetadata, this.hasPromotedPlacesLoggingMetadata, this.streetViewMetadata, this.hasIncidentMetadata, this.isTrafficIncident, this.isMyMapsLabel, this.isUnderlay, this.dedupeZoom, this.isSdkInjected, this.labelMetadata);
            }
        }
        // Each missing property is appended with a leading space, and the prefix is added
        // afterwards. For example, a null renderOp together with a clear bit 4 yields "Missing
        // required properties: renderOp isSelectableRepresentation".
        StringBuilder stringBuilder = new StringBuilder();
        if (this.renderOp == null) {
            stringBuilder.append(" renderOp");
        }
        if ((this.initBits & 1) == 0) {
            stringBuilder.append(" styleNamespaceIndex");
        }
        if ((this.initBits & 2) == 0) {
            stringBuilder.append(" fprint");
        }
        if (this.featureId == null) {
            stringBuilder.append(" featureId");
        }
        if (this.mid == null) {
            stringBuilder.append(" mid");
        }
        if ((this.initBits & 4) == 0) {
            stringBuilder.append(" isSelectableRepresentation");
        }
        if (this.multiRepresentationInstances == null) {
            stringBuilder.append(" multiRepresentationInstances");
        }
        if (this.placeResolverKey == null) {
            stringBuilder.append(" placeResolverKey");
        }
        if (this.position == null) {
            stringBuilder.append(" position");
        }
        // Bit labels follow bit order 1, 2, 4 … 134217728, interleaved with the null checks. Some
        // labels, such as minZoomLevel or isSearchNearbyPoi, name properties that have no field in
        // this builder.
        if ((this.initBits & 8) == 0) {
            stringBuilder.append(" minZoomLevel");
        }
        if ((this.initBits & 16) == 0) {
            stringBuilder.append(" maxZoomLevel");
        }
        // A builder from the no-argument constructor starts with featureCase 0, so featureCase is
        // listed here until setLevel stores a non-zero level.
        if (this.featureCase == 0) {
            stringBuilder.append(" featureCase");
        }
        if ((this.initBits & 32) == 0) {
            stringBuilder.append(" isPrimaryInvisibleHackForBeck");
        }
        if ((this.initBits & 64) == 0) {
            stringBuilder.append(" isSelectedPlacemark");
        }
        if ((this.initBits & 128) == 0) {
            stringBuilder.append(" isSplatted");
        }
        if ((this.initBits & 256) == 0) {
            stringBuilder.append(" isSdkInfoWindow");
        }
        if ((this.initBits & 512) == 0) {
            stringBuilder.append(" isInjectedHotel");
        }
        if ((this.initBits & 1024) == 0) {
            stringBuilder.append(" isSearchNearbyPoi");
        }
        if ((this.initBits & 2048) == 0) {
            stringBuilder.append(" renderWhileOffscreen");
        }
        if ((this.initBits & 4096) == 0) {
            stringBuilder.append(" isNavigationPoi");
        }
        if ((this.initBits & 8192) == 0) {
            stringBuilder.append(" useGoogleMapPickHandler");
        }
        if ((this.initBits & 16384) == 0) {
            stringBuilder.append(" isSuitableForTransitDepartureBoard");
        }
        if ((this.initBits & 32768) == 0) {
            stringBuilder.append(" isSearchResult");
        }
        if ((this.initBits & 65536) == 0) {
            stringBuilder.append(" isAd");
        }
        if ((this.initBits & 131072) == 0) {
            stringBuilder.append(" isCounterfactual");
        }
        if ((this.initBits & 262144) == 0) {
            stringBuilder.append(" isMajorEvent");
        }
        if ((this.initBits & 524288) == 0) {
            stringBuilder.append(" zoomForDedupe");
        }
        if (this.topLevelNamedStyle == null) {
            stringBuilder.append(" topLevelNamedStyle");
        }
        if ((this.initBits & 1048576) == 0) {
            stringBuilder.append(" hasInteractivityMetadata");
        }
        if ((this.initBits & 2097152) == 0) {
            stringBuilder.append(" hasAdMetadata");
        }
        if ((this.initBits & 4194304) == 0) {
            stringBuilder.append(" hasPromotedPlacesLoggingMetadata");
        }
        if ((this.initBits & 8388608) == 0) {
            stringBuilder.append(" hasIncidentMetadata");
        }
        if ((this.initBits & 16777216) == 0) {
            stringBuilder.append(" hasStreetViewMetadata");
        }
        if ((this.initBits & 33554432) == 0) {
            stringBuilder.append(" isMyMapsLabel");
        }
        if ((this.initBits & 67108864) == 0) {
            stringBuilder.append(" isTrafficIncident");
        }
        if ((this.initBits & 134217728) == 0) {
            stringBuilder.append(" isSdkInjected");
        }
        // The prefix goes in at index 0 after the loop, so the list needs no separator handling
        // and each name keeps its leading space.
        stringBuilder.insert(0, "Missing required properties:");
        throw new IllegalStateException(stringBuilder.toString());
    }
}

/*
 * Holds an immutable value record for one render op. It carries the op and a second op reference,
 * identity values such as the fingerprint, feature id, mid and resolver key, a position and zoom
 * range, a feature-case code, many boolean traits, and several styling and logging payloads. The
 * constructor validates the required values up front, so toString can dereference them without
 * null checks. Every accessor except toBuilder returns its field unchanged. toBuilder hands the
 * record to a builder, and toString prints every field, translating the feature-case code into a
 * name.
 */
package com.google.android.libraries.navigation.internal.label2;

/**
 * Every field is final and assigned once in the constructor, so the references never change after
 * construction; the state of the objects they point to is not covered by this.
 */
public class RenderOpInfoImpl extends RenderOpInfo {
    /**
     * Required. The constructor throws NullPointerException with the message "Null renderOp" when
     * it is null, so renderOp() never returns null.
     */
    public final com.google.android.libraries.navigation.internal.messages5.ServiceStatus renderOp;
    /**
     * Optional. Null is accepted, and toString prints it through String.valueOf as the text null.
     */
    public final com.google.android.libraries.navigation.internal.messages5.ServiceStatus originalRenderOp;
    /**
     * Copied from the constructor without a range check and read back only through
     * styleNamespaceIndex() and toString.
     */
    private final int styleNamespaceIndex;
    /**
     * A 64-bit value stored as given; zero and negative values are accepted unchanged.
     */
    public final long fprint;
    /**
     * Required. Null is rejected in the constructor, which lets toString call asString on it
     * directly.
     */
    public final com.google.android.libraries.geo.mapcore.api.model.MapFeatureType featureId;
    /**
     * Required. Null is rejected in the constructor, and no other validation is applied.
     */
    public final String mid;
    /**
     * Optional. It may be null, and toString shows it through String.valueOf.
     */
    private final RepresentationInfo representationInfo;
    private final boolean isSelectableRepresentation;
    /**
     * Required. The constructor rejects null, and toString calls its toString directly.
     */
    private final com.google.android.libraries.navigation.internal.collect.ImmutableList multiRepresentationInstances;
    /**
     * Required. The constructor rejects null, and toString appends it as a plain string.
     */
    private final String placeResolverKey;
    /**
     * Required. Null is rejected, and toString calls its toString directly.
     */
    public final LabelPosition position;
    /**
     * The two zoom bounds are stored as given; the constructor does not check that minZoomLevel is
     * below maxZoomLevel.
     */
    public final float minZoomLevel;
    private final float maxZoomLevel;
    /**
     * An int code whose absent value is 0. The constructor rejects 0 the same way it rejects null
     * references, and toString translates the known codes into names.
     */
    private final int featureCase;
    /**
     * The boolean traits from here to isMajorEvent are stored exactly as passed, and none is
     * derived from another field. Each is read back through its same-named accessor, and the
     * public ones can also be read directly.
     */
    private final boolean isPrimaryInvisibleHackForBeck;
    public final boolean isSelectedPlacemark;
    private final boolean isSplatted;
    private final boolean isSdkInfoWindow;
    private final boolean isInjectedHotel;
    private final boolean isSearchNearbyPoi;
    private final boolean renderWhileOffscreen;
    private final boolean isNavigationPoi;
    private final boolean useGoogleMapPickHandler;
    private final boolean isSuitableForTransitDepartureBoard;
    public final boolean isSearchResult;
    private final boolean isAd;
    public final boolean isCounterfactual;
    private final boolean isMajorEvent;
    /**
     * Optional. Null is accepted, and toString appends it through StringBuilder.append(Object),
     * which writes null.
     */
    public final com.google.android.libraries.navigation.internal.act.RouteList loggedFeature;
    /**
     * Optional; it may be null.
     */
    private final com.google.android.libraries.navigation.internal.styling2.StyleTableData styleTableData;
    /**
     * Stored as given, with no range check.
     */
    private final int zoomForDedupe;
    /**
     * Required. The constructor rejects null, so toString can call its toString without a guard.
     */
    private final com.google.android.libraries.navigation.internal.messages5.DefaultMarker topLevelNamedStyle;
    /**
     * The has-flags are stored independently of the payload fields. Nothing ties
     * hasPromotedPlacesLoggingMetadata to loggingMetadata being non-null, so each must be checked
     * on its own.
     */
    private final boolean hasInteractivityMetadata;
    private final boolean hasAdMetadata;
    private final boolean hasPromotedPlacesLoggingMetadata;
    /**
     * Optional. Null is allowed and printed through String.valueOf.
     */
    private final com.google.android.libraries.navigation.internal.common.LocationInfo2 loggingMetadata;
    private final boolean hasIncidentMetadata;
    private final boolean hasStreetViewMetadata;
    private final boolean isMyMapsLabel;
    private final boolean isTrafficIncident;
    /**
     * Optional. Null is allowed and appended directly, so it prints as null.
     */
    private final com.google.android.libraries.navigation.internal.messages6.TertiaryLabel tertiaryLabel;
    private final boolean isSdkInjected;
    /**
     * Optional. Null is allowed and printed through String.valueOf.
     */
    private final com.google.android.libraries.navigation.internal.styling2.StyleProto tileCoord;

    /**
     * Checks each required argument as it is assigned, in parameter order, so the first invalid
     * one decides the exception message. For example, a null featureId with a valid renderOp fails
     * with "Null featureId" after the first four fields are already set; the object is never
     * returned because the constructor throws.
     */
    public RenderOpInfoImpl(com.google.android.libraries.navigation.internal.messages5.ServiceStatus renderOp, com.google.android.libraries.navigation.internal.messages5.ServiceStatus originalRenderOp, int styleNamespaceIndex, long fprint, com.google.android.libraries.geo.mapcore.api.model.MapFeatureType featureId, String mid, RepresentationInfo representationInfo, boolean isSelectableRepresentation, com.google.android.libraries.navigation.internal.collect.ImmutableList multiRepresentationInstances, String placeResolverKey, LabelPosition position, float minZoomLevel, float maxZoomLevel, int featureCase, boolean isPrimaryInvisibleHackForBeck, boolean isSelectedPlacemark, boolean isSplatted, boolean isSdkInfoWindow, boolean isInjectedHotel, boolean isSearchNearbyPoi, boolean renderWhileOffscreen, boolean isNavigationPoi, boolean useGoogleMapPickHandler, boolean isSuitableForTransitDepartureBoard, boolean isSearchResult, boolean isAd, boolean isCounterfactual, boolean isMajorEvent, com.google.android.libraries.navigation.internal.act.RouteList loggedFeature, com.google.android.libraries.navigation.internal.styling2.StyleTableData styleTableData, int zoomForDedupe, com.google.android.libraries.navigation.internal.messages5.DefaultMarker topLevelNamedStyle, boolean hasInteractivityMetadata, boolean hasAdMetadata, boolean hasPromotedPlacesLoggingMetadata, com.google.android.libraries.navigation.internal.common.LocationInfo2 loggingMetadata, boolean hasIncidentMetadata, boolean hasStreetViewMetadata, boolean isMyMapsLabel, boolean isTrafficIncident, com.google.android.libraries.navigation.internal.messages6.TertiaryLabel tertiaryLabel, boolean isSdkInjected, com.google.android.libraries.navigation.internal.styling2.StyleProto tileCoord) {
        if (renderOp == null) {
            throw new NullPointerException("Null renderOp");
        }
        this.renderOp = renderOp;
        this.originalRenderOp = originalRenderOp;
        this.styleNamespaceIndex = styleNamespaceIndex;
        this.fprint = fprint;
        if (featureId == null) {
            throw new NullPointerException("Null featureId");
        }
        this.featureId = featureId;
        if (mid == null) {
            throw new NullPointerException("Null mid");
        }
        this.mid = mid;
        this.representationInfo = representationInfo;
        this.isSelectableRepresentation = isSelectableRepresentation;
        if (multiRepresentationInstances == null) {
            throw new NullPointerException("Null multiRepresentationInstances");
        }
        this.multiRepresentationInstances = multiRepresentationInstances;
        if (placeResolverKey == null) {
            throw new NullPointerException("Null placeResolverKey");
        }
        this.placeResolverKey = placeResolverKey;
        if (position == null) {
            throw new NullPointerException("Null position");
        }
        this.position = position;
        this.minZoomLevel = minZoomLevel;
        this.maxZoomLevel = maxZoomLevel;
        // featureCase has no null, so 0 is treated as missing and refused with
        // NullPointerException; every instance that gets built therefore holds a non-zero code.
        if (featureCase == 0) {
            throw new NullPointerException("Null featureCase");
        }
        this.featureCase = featureCase;
        this.isPrimaryInvisibleHackForBeck = isPrimaryInvisibleHackForBeck;
        this.isSelectedPlacemark = isSelectedPlacemark;
        this.isSplatted = isSplatted;
        this.isSdkInfoWindow = isSdkInfoWindow;
        this.isInjectedHotel = isInjectedHotel;
        this.isSearchNearbyPoi = isSearchNearbyPoi;
        this.renderWhileOffscreen = renderWhileOffscreen;
        this.isNavigationPoi = isNavigationPoi;
        this.useGoogleMapPickHandler = useGoogleMapPickHandler;
        this.isSuitableForTransitDepartureBoard = isSuitableForTransitDepartureBoard;
        this.isSearchResult = isSearchResult;
        this.isAd = isAd;
        this.isCounterfactual = isCounterfactual;
        this.isMajorEvent = isMajorEvent;
        this.loggedFeature = loggedFeature;
        this.styleTableData = styleTableData;
        this.zoomForDedupe = zoomForDedupe;
        // Checked late in the argument list. Rejecting null here is what lets toString call
        // topLevelNamedStyle.toString() without a guard.
        if (topLevelNamedStyle == null) {
            throw new NullPointerException("Null topLevelNamedStyle");
        }
        this.topLevelNamedStyle = topLevelNamedStyle;
        this.hasInteractivityMetadata = hasInteractivityMetadata;
        this.hasAdMetadata = hasAdMetadata;
        this.hasPromotedPlacesLoggingMetadata = hasPromotedPlacesLoggingMetadata;
        this.loggingMetadata = loggingMetadata;
        this.hasIncidentMetadata = hasIncidentMetadata;
        this.hasStreetViewMetadata = hasStreetViewMetadata;
        this.isMyMapsLabel = isMyMapsLabel;
        this.isTrafficIncident = isTrafficIncident;
        this.tertiaryLabel = tertiaryLabel;
        this.isSdkInjected = isSdkInjected;
        this.tileCoord = tileCoord;
    }

    /**
     * The accessors below return their fields unchanged. None computes or copies anything, so
     * callers get the same references the constructor received.
     */
    @Override
    public final boolean isCounterfactual() {
        return this.isCounterfactual;
    }

    @Override
    public final boolean isInjectedHotel() {
        return this.isInjectedHotel;
    }

    @Override
    public final boolean isMajorEvent() {
        return this.isMajorEvent;
    }

    @Override
    public final boolean isMyMapsLabel() {
        return this.isMyMapsLabel;
    }

    @Override
    public final boolean isNavigationPoi() {
        return this.isNavigationPoi;
    }

    @Override
    public final boolean isPrimaryInvisibleHackForBeck() {
        return this.isPrimaryInvisibleHackForBeck;
    }

    @Override
    public final boolean isSdkInfoWindow() {
        return this.isSdkInfoWindow;
    }

    @Override
    public final boolean isSdkInjected() {
        return this.isSdkInjected;
    }

    @Override
    public final boolean isSearchNearbyPoi() {
        return this.isSearchNearbyPoi;
    }

    @Override
    public final boolean isSearchResult() {
        return this.isSearchResult;
    }

    @Override
    public final boolean isSelectableRepresentation() {
        return this.isSelectableRepresentation;
    }

    @Override
    public final boolean isSelectedPlacemark() {
        return this.isSelectedPlacemark;
    }

    @Override
    public final boolean isSplatted() {
        return this.isSplatted;
    }

    @Override
    public final boolean isSuitableForTransitDepartureBoard() {
        return this.isSuitableForTransitDepartureBoard;
    }

    @Override
    public final boolean isTrafficIncident() {
        return this.isTrafficIncident;
    }

    @Override
    public final boolean renderWhileOffscreen() {
        return this.renderWhileOffscreen;
    }

    @Override
    public final boolean useGoogleMapPickHandler() {
        return this.useGoogleMapPickHandler;
    }

    /**
     * Never 0, because the constructor rejects 0. This returns the raw code, not the name that
     * toString prints.
     */
    @Override
    public final int featureCase() {
        return this.featureCase;
    }

    /**
     * Not guaranteed to exceed minZoomLevel(), since both come straight from the constructor.
     */
    @Override
    public final float maxZoomLevel() {
        return this.maxZoomLevel;
    }

    @Override
    public final float minZoomLevel() {
        return this.minZoomLevel;
    }

    @Override
    public final int styleNamespaceIndex() {
        return this.styleNamespaceIndex;
    }

    @Override
    public final int zoomForDedupe() {
        return this.zoomForDedupe;
    }

    @Override
    public final long fprint() {
        return this.fprint;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.MapFeatureType featureId() {
        return this.featureId;
    }

    @Override
    public final LabelPosition position() {
        return this.position;
    }

    /**
     * May return null, because representationInfo is not checked.
     */
    @Override
    public final RepresentationInfo representationInfo() {
        return this.representationInfo;
    }

    /**
     * Returns a new ImageSetEntryBuilder built from this instance on every call; this record
     * itself is left untouched.
     */
    @Override
    public final RenderOpInfoBuilder toBuilder() {
        return new ImageSetEntryBuilder(this);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.styling2.StyleTableData styleTableData() {
        return this.styleTableData;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.styling2.StyleProto tileCoord() {
        return this.tileCoord;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.collect.ImmutableList multiRepresentationInstances() {
        return this.multiRepresentationInstances;
    }

    /**
     * May return null. Of the two op references, only renderOp() is guaranteed non-null.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.messages5.ServiceStatus originalRenderOp() {
        return this.originalRenderOp;
    }

    /**
     * Never null; the constructor enforces this.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.messages5.ServiceStatus renderOp() {
        return this.renderOp;
    }

    /**
     * Never null, because the constructor rejects null.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.messages5.DefaultMarker topLevelNamedStyle() {
        return this.topLevelNamedStyle;
    }

    /**
     * This accessor and the next two may return null, because the constructor accepts null for
     * those fields.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.messages6.TertiaryLabel tertiaryLabel() {
        return this.tertiaryLabel;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.common.LocationInfo2 loggingMetadata() {
        return this.loggingMetadata;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.act.RouteList loggedFeature() {
        return this.loggedFeature;
    }

    /**
     * Never null. Both mid and placeResolverKey are checked in the constructor.
     */
    @Override
    public final String mid() {
        return this.mid;
    }

    @Override
    public final String placeResolverKey() {
        return this.placeResolverKey;
    }

    /**
     * Builds a one-line description of every field in declaration order, showing featureCase as a
     * name instead of a number. Nullable fields go through String.valueOf or
     * StringBuilder.append(Object), which both print null. Required fields are dereferenced
     * directly, which relies on the constructor having rejected nulls.
     */
    public final String toString() {
        String featureCaseName;
        RepresentationInfo representationInfo = this.representationInfo;
        String renderOpText = String.valueOf(this.renderOp);
        String originalRenderOpText = String.valueOf(this.originalRenderOp);
        String featureIdText = this.featureId.asString();
        String representationInfoText = String.valueOf(representationInfo);
        String multiRepresentationInstancesText = this.multiRepresentationInstances.toString();
        String positionText = this.position.toString();
        // The if chain matches 1, 2, 3, 5, 6, 11 and 36. The nested switches then match 17 to 20,
        // 22 and 23, and 38 and 39. Any other value, such as 4 or 21, falls through every default
        // and yields the text "null".
        int featureCase = this.featureCase;
        if (featureCase != 1) {
            if (featureCase != 2) {
                if (featureCase != 3) {
                    if (featureCase != 5) {
                        if (featureCase != 6) {
                            if (featureCase != 11) {
                                if (featureCase != 36) {
                                    // Each switch's default passes the code on to the next switch.
                                    // For example, 23 misses 17 to 20, then matches in the second
                                    // switch and gives IS_BLUE_DOT_CALLOUT.
                                    switch (featureCase) {
                                        case 17:
                                            featureCaseName = "IS_TRANSIT_VEHICLE";
                                            break;
                                        case 18:
                                            featureCaseName = "IS_INJECTED_PERSISTENT_PLACE";
                                            break;
                                        case 19:
                                            featureCaseName = "IS_VISUAL_EXPLORE_CLUSTER";
                                            break;
                                        case 20:
                                            featureCaseName = "IS_BIKESHARING_VEHICLE";
                                            break;
                                        default:
                                            switch (featureCase) {
                                                case 22:
                                                    featureCaseName = "IS_RECENTLY_VIEWED";
                                                    break;
                                                case 23:
                                                    featureCaseName = "IS_BLUE_DOT_CALLOUT";
                                                    break;
                                                default:
                                                    switch (featureCase) {
                                                        case 38:
                                                            featureCaseName = "POLYLINE_TRAVERSAL_SPRITE_ID";
                                                            break;
                                                        case 39:
                                                            featureCaseName = "IS_STREET_VIEW_POINT_OF_VIEW";
                                                            break;
                                                        default:
                                                            featureCaseName = "null";
                                                            break;
                                                    }
                                            }
                                    }
                                } else {
                                    featureCaseName = "TRANSIT_STATION_METADATA";
                                }
                            } else {
                                featureCaseName = "IS_FROM_SPOTLIGHT";
                            }
                        } else {
                            featureCaseName = "PERSONAL_PLACE_METADATA";
                        }
                    } else {
                        featureCaseName = "FRIEND_LABEL_METADATA";
                    }
                } else {
                    featureCaseName = "PLACEMARK_METADATA";
                }
            } else {
                featureCaseName = "IS_DESTINATION_REFINEMENT";
            }
        } else {
            featureCaseName = "FEATURE_NOT_SET";
        }
        // Copies the remaining fields into locals before building the string; the output is the
        // same as reading the fields directly.
        float maxZoomLevel = this.maxZoomLevel;
        float minZoomLevel = this.minZoomLevel;
        String placeResolverKey = this.placeResolverKey;
        boolean isSelectableRepresentation = this.isSelectableRepresentation;
        String mid = this.mid;
        long fprint = this.fprint;
        int styleNamespaceIndex = this.styleNamespaceIndex;
        boolean isPrimaryInvisibleHackForBeck = this.isPrimaryInvisibleHackForBeck;
        boolean isSelectedPlacemark = this.isSelectedPlacemark;
        boolean isSplatted = this.isSplatted;
        boolean isSdkInfoWindow = this.isSdkInfoWindow;
        boolean isInjectedHotel = this.isInjectedHotel;
        boolean isSearchNearbyPoi = this.isSearchNearbyPoi;
        boolean renderWhileOffscreen = this.renderWhileOffscreen;
        boolean isNavigationPoi = this.isNavigationPoi;
        boolean useGoogleMapPickHandler = this.useGoogleMapPickHandler;
        boolean isSuitableForTransitDepartureBoard = this.isSuitableForTransitDepartureBoard;
        boolean isSearchResult = this.isSearchResult;
        boolean isAd = this.isAd;
        boolean isCounterfactual = this.isCounterfactual;
        boolean isMajorEvent = this.isMajorEvent;
        com.google.android.libraries.navigation.internal.act.RouteList loggedFeature = this.loggedFeature;
        com.google.android.libraries.navigation.internal.styling2.StyleTableData styleTableData = this.styleTableData;
        int zoomForDedupe = this.zoomForDedupe;
        com.google.android.libraries.navigation.internal.messages5.DefaultMarker topLevelNamedStyle = this.topLevelNamedStyle;
        boolean hasInteractivityMetadata = this.hasInteractivityMetadata;
        boolean hasAdMetadata = this.hasAdMetadata;
        boolean hasPromotedPlacesLoggingMetadata = this.hasPromotedPlacesLoggingMetadata;
        com.google.android.libraries.navigation.internal.common.LocationInfo2 loggingMetadata = this.loggingMetadata;
        boolean hasIncidentMetadata = this.hasIncidentMetadata;
        boolean hasStreetViewMetadata = this.hasStreetViewMetadata;
        boolean isMyMapsLabel = this.isMyMapsLabel;
        boolean isTrafficIncident = this.isTrafficIncident;
        com.google.android.libraries.navigation.internal.messages6.TertiaryLabel tertiaryLabel = this.tertiaryLabel;
        boolean isSdkInjected = this.isSdkInjected;
        com.google.android.libraries.navigation.internal.styling2.StyleProto tileCoord = this.tileCoord;
        // Converts the three remaining object fields to text first: topLevelNamedStyle directly,
        // since it cannot be null, and the two optional ones through String.valueOf.
        String topLevelNamedStyleText = topLevelNamedStyle.toString();
        String loggingMetadataText = String.valueOf(loggingMetadata);
        String tileCoordText = String.valueOf(tileCoord);
        // With a null originalRenderOp, the output begins RenderOpInfoImpl{renderOp=...,
        // originalRenderOp=null and closes with a single brace.
        StringBuilder sb = new StringBuilder();
        sb.append("RenderOpInfoImpl{renderOp=");
        sb.append(renderOpText);
        sb.append(", originalRenderOp=");
        sb.append(originalRenderOpText);
        sb.append(", styleNamespaceIndex=");
        sb.append(styleNamespaceIndex);
        sb.append(", fprint=");
        sb.append(fprint);
        sb.append(", featureId=");
        sb.append(featureIdText);
        sb.append(", mid=");
        sb.append(mid);
        sb.append(", representationInfo=");
        sb.append(representationInfoText);
        sb.append(", isSelectableRepresentation=");
        sb.append(isSelectableRepresentation);
        sb.append(", multiRepresentationInstances=");
        sb.append(multiRepresentationInstancesText);
        sb.append(", placeResolverKey=");
        sb.append(placeResolverKey);
        sb.append(", position=");
        sb.append(positionText);
        sb.append(", minZoomLevel=");
        sb.append(minZoomLevel);
        sb.append(", maxZoomLevel=");
        sb.append(maxZoomLevel);
        sb.append(", featureCase=");
        // Appends the name computed above, not the raw int. An unrecognised code therefore appears
        // as featureCase=null even though the stored value is non-zero.
        sb.append(featureCaseName);
        sb.append(", isPrimaryInvisibleHackForBeck=");
        sb.append(isPrimaryInvisibleHackForBeck);
        sb.append(", isSelectedPlacemark=");
        sb.append(isSelectedPlacemark);
        sb.append(", isSplatted=");
        sb.append(isSplatted);
        sb.append(", isSdkInfoWindow=");
        sb.append(isSdkInfoWindow);
        sb.append(", isInjectedHotel=");
        sb.append(isInjectedHotel);
        sb.append(", isSearchNearbyPoi=");
        sb.append(isSearchNearbyPoi);
        sb.append(", renderWhileOffscreen=");
        sb.append(renderWhileOffscreen);
        sb.append(", isNavigationPoi=");
        sb.append(isNavigationPoi);
        sb.append(", useGoogleMapPickHandler=");
        sb.append(useGoogleMapPickHandler);
        sb.append(", isSuitableForTransitDepartureBoard=");
        sb.append(isSuitableForTransitDepartureBoard);
        sb.append(", isSearchResult=");
        sb.append(isSearchResult);
        sb.append(", isAd=");
        sb.append(isAd);
        sb.append(", isCounterfactual=");
        sb.append(isCounterfactual);
        sb.append(", isMajorEvent=");
        sb.append(isMajorEvent);
        sb.append(", loggedFeature=");
        // loggedFeature, styleTableData and tertiaryLabel are appended as objects, so a null
        // prints as null, just as in the String.valueOf cases.
        sb.append(loggedFeature);
        sb.append(", styleTableData=");
        sb.append(styleTableData);
        sb.append(", zoomForDedupe=");
        sb.append(zoomForDedupe);
        sb.append(", topLevelNamedStyle=");
        sb.append(topLevelNamedStyleText);
        sb.append(", hasInteractivityMetadata=");
        sb.append(hasInteractivityMetadata);
        sb.append(", hasAdMetadata=");
        sb.append(hasAdMetadata);
        sb.append(", hasPromotedPlacesLoggingMetadata=");
        sb.append(hasPromotedPlacesLoggingMetadata);
        sb.append(", loggingMetadata=");
        sb.append(loggingMetadataText);
        sb.append(", hasIncidentMetadata=");
        sb.append(hasIncidentMetadata);
        sb.append(", hasStreetViewMetadata=");
        sb.append(hasStreetViewMetadata);
        sb.append(", isMyMapsLabel=");
        sb.append(isMyMapsLabel);
        sb.append(", isTrafficIncident=");
        sb.append(isTrafficIncident);
        sb.append(", tertiaryLabel=");
        sb.append(tertiaryLabel);
        sb.append(", isSdkInjected=");
        sb.append(isSdkInjected);
        sb.append(", tileCoord=");
        sb.append(tileCoordText);
        sb.append("}");
        return sb.toString();
    }

    /**
     * These last accessors, like the ones above, return their stored flags unchanged.
     */
    @Override
    public final boolean hasAdMetadata() {
        return this.hasAdMetadata;
    }

    @Override
    public final boolean hasIncidentMetadata() {
        return this.hasIncidentMetadata;
    }

    @Override
    public final boolean hasInteractivityMetadata() {
        return this.hasInteractivityMetadata;
    }

    @Override
    public final boolean hasPromotedPlacesLoggingMetadata() {
        return this.hasPromotedPlacesLoggingMetadata;
    }

    @Override
    public final boolean hasStreetViewMetadata() {
        return this.hasStreetViewMetadata;
    }

    @Override
    public final boolean isAd() {
        return this.isAd;
    }
}

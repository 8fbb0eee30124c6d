/*
 * Gathers overlay properties through setters and public fields, then build checks them and passes
 * all of them to a single RouteParams constructor. Each of the seven required primitives sets one
 * bit in flags when its setter runs, and show counts as one of those setters. build throws
 * IllegalStateException unless all seven bits are set and source, style, anchor, dataBytes,
 * extraBytes and pivot are non-null. The copy constructor reverses build: it unpacks a RouteParams
 * into the same fields and marks every bit, so built params can be edited and rebuilt. Setters may
 * run in any order and may repeat, and the last value wins.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.guidance2.LaneEnum;

/**
 * A mutable builder. Primitive properties record that they were set in flags, while required
 * object properties are checked for null in build.
 */
public final class OverlayBuilder extends RouteBuilder2 {
    /**
     * These eight public fields, from title down to origin, set no flag bit and get no null check.
     * Callers may use a setter where one exists or assign the field directly, or leave it null,
     * and build passes the value through unchanged.
     */
    public String title;
    public String snippet;
    public com.google.android.libraries.geo.mapcore.api.model.MapPoint point;
    public String label;
    public String subtitle;
    public String iconUrl;
    public String url;
    public com.google.android.libraries.geo.mapcore.api.model.MapFeatureType origin;
    /**
     * Optional. build accepts null here, and setListener does no check.
     */
    private com.google.android.libraries.navigation.internal.pg.LevelNumber listener;
    /**
     * anchor and pivot are required. Their setters reject null at once with NullPointerException,
     * and build rejects them if they were never set.
     */
    private ImmutableList anchor;
    private ImmutableList pivot;
    /**
     * Required. setStyle rejects null, and build throws if setStyle was never called.
     */
    private com.google.android.libraries.navigation.internal.act.ParkingDifficulty style;
    /**
     * Both byte arrays are stored by reference, with no copy, in the setters and in build.
     */
    private byte[] extraBytes;
    private byte[] dataBytes;
    /**
     * priority, sizeX and sizeY start at 0. That default alone does not satisfy build, because
     * only the setter marks the matching flag bit.
     */
    private int priority;
    private int sizeX;
    private int sizeY;
    private com.google.android.libraries.navigation.internal.icons.Icon normalIcon;
    private com.google.android.libraries.navigation.internal.icons.Icon pressedIcon;
    private com.google.android.libraries.navigation.internal.icons.Icon hoverIcon;
    private com.google.android.libraries.navigation.internal.icons.Icon badgeIcon;
    private com.google.android.libraries.navigation.internal.icons.Icon shadowIcon;
    private com.google.android.libraries.navigation.internal.icons.Icon leftIcon;
    private com.google.android.libraries.navigation.internal.icons.Icon rightIcon;
    private com.google.android.libraries.navigation.internal.icons.Icon tooltipIcon;
    private com.google.android.libraries.navigation.internal.icons.Icon overlay;
    /**
     * Required. It can only become non-null through setSource or the copy constructor.
     */
    private LaneEnum source;
    // Bit set of the required primitive properties that have been set; 127 once all are present.
    public byte flags;
    /**
     * These booleans default to false. Each one except clickable has a flag bit that its setter
     * marks. visible has no setter that takes a value; only show changes it, and always to true.
     */
    private boolean enabled;
    private boolean visible;
    private boolean selectable;
    private boolean draggable;
    private Boolean clickable;

    /**
     * Leaves flags at 0, so build throws until all seven flag-marking setters have run and the
     * required objects are set.
     */
    public OverlayBuilder() {
    }

    /**
     * Marks bit 8 so build can tell that selectable was set explicitly, even when it is false.
     */
    @Override
    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // OR keeps the bits already set. The cast is needed because | widens to int, and since 127
        // is the largest value that can result, nothing is lost. For example, 7 | 8 gives 15.
        this.flags = (byte) (this.flags | 8);
    }

    /**
     * clickable is a boxed Boolean, so null stays distinct from false. It is optional and is not
     * tracked in flags.
     */
    @Override
    public final void setClickable(Boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public final void setPressedIcon(com.google.android.libraries.navigation.internal.icons.Icon pressedIcon) {
        this.pressedIcon = pressedIcon;
    }

    /**
     * Marks bit 16, so a sizeX of 0 still counts as set.
     */
    @Override
    public final void setSizeX(int sizeX) {
        this.sizeX = sizeX;
        this.flags = (byte) (this.flags | 16);
    }

    @Override
    public final RouteBuilder2 setShadowIcon(com.google.android.libraries.navigation.internal.icons.Icon shadowIcon) {
        this.shadowIcon = shadowIcon;
        return this;
    }

    @Override
    public final RouteBuilder2 setBadgeIcon(com.google.android.libraries.navigation.internal.icons.Icon badgeIcon) {
        this.badgeIcon = badgeIcon;
        return this;
    }

    @Override
    public final RouteBuilder2 setSource(LaneEnum source) {
        // requireNonNull makes a null fail here with NullPointerException, rather than later in
        // build with a general IllegalStateException.
        this.source = java.util.Objects.requireNonNull(source);
        return this;
    }

    @Override
    public final RouteBuilder2 setOverlay(com.google.android.libraries.navigation.internal.icons.Icon overlay) {
        // The icon setters accept null, so passing null clears an icon that was set before. No
        // icon is required by build.
        this.overlay = overlay;
        return this;
    }

    @Override
    public final RouteBuilder2 setHoverIcon(com.google.android.libraries.navigation.internal.icons.Icon hoverIcon) {
        this.hoverIcon = hoverIcon;
        return this;
    }

    @Override
    public final RouteBuilder2 setPivot(ImmutableList pivot) {
        this.pivot = java.util.Objects.requireNonNull(pivot);
        return this;
    }

    @Override
    public final RouteBuilder2 setLeftIcon(com.google.android.libraries.navigation.internal.icons.Icon leftIcon) {
        this.leftIcon = leftIcon;
        return this;
    }

    @Override
    public final RouteBuilder2 setPoint(com.google.android.libraries.geo.mapcore.api.model.MapPoint point) {
        this.point = point;
        return this;
    }

    @Override
    public final RouteBuilder2 setAnchor(ImmutableList anchor) {
        this.anchor = java.util.Objects.requireNonNull(anchor);
        return this;
    }

    @Override
    public final RouteBuilder2 setExtraBytes(byte[] extraBytes) {
        // Rejects null immediately. An empty array is accepted and satisfies build.
        this.extraBytes = java.util.Objects.requireNonNull(extraBytes);
        return this;
    }

    @Override
    public final RouteBuilder2 setDataBytes(byte[] dataBytes) {
        this.dataBytes = java.util.Objects.requireNonNull(dataBytes);
        return this;
    }

    @Override
    public final RouteBuilder2 setTooltipIcon(com.google.android.libraries.navigation.internal.icons.Icon tooltipIcon) {
        this.tooltipIcon = tooltipIcon;
        return this;
    }

    @Override
    public final BaseRouteParams build() {
        // Worked case: if every setter except setSizeY has run, flags is 1+2+4+8+16+32 = 63, which
        // is not 127, so build throws. The exception does not say which property is missing.
        if (this.flags != 127
                || this.source == null
                || this.style == null
                || this.anchor == null
                || this.dataBytes == null
                || this.extraBytes == null
                || this.pivot == null) {
            throw new IllegalStateException();
        }

        LaneEnum source = this.source;
        String title = this.title;
        com.google.android.libraries.geo.mapcore.api.model.MapFeatureType origin = this.origin;
        com.google.android.libraries.geo.mapcore.api.model.MapPoint point = this.point;
        String label = this.label;
        com.google.android.libraries.navigation.internal.icons.Icon normalIcon = this.normalIcon;
        com.google.android.libraries.navigation.internal.icons.Icon pressedIcon = this.pressedIcon;
        com.google.android.libraries.navigation.internal.icons.Icon hoverIcon = this.hoverIcon;
        boolean visible = this.visible;
        boolean enabled = this.enabled;
        int priority = this.priority;
        com.google.android.libraries.navigation.internal.pg.LevelNumber listener = this.listener;
        String snippet = this.snippet;
        boolean selectable = this.selectable;
        com.google.android.libraries.navigation.internal.act.ParkingDifficulty style = this.style;
        com.google.android.libraries.navigation.internal.icons.Icon leftIcon = this.leftIcon;
        com.google.android.libraries.navigation.internal.icons.Icon rightIcon = this.rightIcon;
        ImmutableList anchor = this.anchor;
        byte[] dataBytes = this.dataBytes;
        byte[] extraBytes = this.extraBytes;
        String subtitle = this.subtitle;
        com.google.android.libraries.navigation.internal.icons.Icon badgeIcon = this.badgeIcon;
        ImmutableList pivot = this.pivot;
        com.google.android.libraries.navigation.internal.icons.Icon shadowIcon = this.shadowIcon;
        String url = this.url;
        String iconUrl = this.iconUrl;
        com.google.android.libraries.navigation.internal.icons.Icon tooltipIcon = this.tooltipIcon;
        boolean draggable = this.draggable;
        Boolean clickable = this.clickable;
        com.google.android.libraries.navigation.internal.icons.Icon overlay = this.overlay;
        // sizeY is read straight from the field in the constructor call; the effect is the same as
        // the locals above.
        int sizeX = this.sizeX;
        // The argument order must match the RouteParams constructor, because several neighbouring
        // parameters share a type and a swap would still compile.
        RouteParams routeParams = new RouteParams(source, title, origin, point, label, normalIcon, pressedIcon, hoverIcon, visible, enabled, priority, listener, snippet, selectable, style, leftIcon, rightIcon, anchor, dataBytes, extraBytes, subtitle, badgeIcon, pivot, shadowIcon, url, iconUrl, tooltipIcon, draggable, clickable, overlay, sizeX, this.sizeY);

        // Each call creates a new RouteParams. The builder keeps its state, so build can be called
        // again, and later setter calls affect only later builds.
        return routeParams;
    }

    @Override
    public final void setNormalIcon(com.google.android.libraries.navigation.internal.icons.Icon normalIcon) {
        this.normalIcon = normalIcon;
    }

    @Override
    public final void setOrigin(com.google.android.libraries.geo.mapcore.api.model.MapFeatureType origin) {
        this.origin = origin;
    }

    @Override
    public final void setSizeY(int sizeY) {
        this.sizeY = sizeY;
        // Bit 64 is the highest of the seven tracked bits; together with 1, 2, 4, 8, 16 and 32
        // they sum to the 127 that build requires.
        this.flags = (byte) (this.flags | 64);
    }

    @Override
    public final void setDraggable(boolean draggable) {
        // Marks bit 32, even when draggable is set to false.
        this.draggable = draggable;
        this.flags = (byte) (this.flags | 32);
    }

    @Override
    public final void setListener(com.google.android.libraries.navigation.internal.pg.LevelNumber listener) {
        this.listener = listener;
    }

    @Override
    public final void setRightIcon(com.google.android.libraries.navigation.internal.icons.Icon rightIcon) {
        this.rightIcon = rightIcon;
    }

    @Override
    public final void setStyle(com.google.android.libraries.navigation.internal.act.ParkingDifficulty style) {
        // Unlike the icon setters, this setter rejects null with NullPointerException.
        this.style = java.util.Objects.requireNonNull(style);
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Marks bit 2, so enabled counts as set even when false.
        this.enabled = enabled;
        this.flags = (byte) (this.flags | 2);
    }

    @Override
    public final void setPriority(int priority) {
        // Marks bit 4, so a priority of 0 still counts as set.
        this.priority = priority;
        this.flags = (byte) (this.flags | 4);
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public final void show() {
        this.visible = true;
        // Because build requires bit 1, a new builder must call show before build can succeed.
        // Apart from the copy constructor or a direct write to the public flags field, visible is
        // therefore true in the result.
        this.flags = (byte) (this.flags | 1);
    }

    @Override
    public final void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    /**
     * Copies every field from an existing RouteParams. It throws ClassCastException for any other
     * BaseRouteParams implementation.
     */
    public OverlayBuilder(BaseRouteParams params) {
        // The fields read below are assumed to hold values that build already accepted. Null
        // checks are not repeated here, so a null required field would only fail at the next
        // build.
        RouteParams routeParams = (RouteParams) params;
        // Each builder field takes a RouteParams field with a different name, for example label
        // comes from subtitle and subtitle comes from note. Keep this mapping in step with build's
        // argument order, so that a round trip puts every value back into the same field.
        this.source = routeParams.routeType;
        this.title = routeParams.title;
        this.origin = routeParams.location;
        this.point = routeParams.bounds;
        this.label = routeParams.subtitle;
        this.normalIcon = routeParams.startTime;
        this.pressedIcon = routeParams.endTime;
        this.hoverIcon = routeParams.duration;
        this.visible = routeParams.hasDoor;
        this.enabled = routeParams.allowsEntry;
        this.priority = routeParams.mode;
        this.listener = routeParams.preference;
        this.snippet = routeParams.description;
        this.selectable = routeParams.avoidTolls;
        this.style = routeParams.vehicle;
        this.leftIcon = routeParams.startPoint;
        this.rightIcon = routeParams.endPoint;
        this.anchor = routeParams.path;
        this.dataBytes = routeParams.blob;
        this.extraBytes = routeParams.rawData;
        this.subtitle = routeParams.note;
        this.badgeIcon = routeParams.waypoint;
        this.pivot = routeParams.shape;
        this.shadowIcon = routeParams.stopover;
        this.url = routeParams.code;
        this.iconUrl = routeParams.address;
        this.tooltipIcon = routeParams.alternate;
        this.draggable = routeParams.enabled;
        this.clickable = routeParams.optionalFlag;
        this.overlay = routeParams.departure;
        this.sizeX = routeParams.typeCode;
        // sizeY, like every field copied here, replaces any default, so a later build reproduces
        // the source params unless a setter changes something in between.
        this.sizeY = routeParams.count;
        // Every tracked primitive came from an already built value, so all flag bits are marked
        // set at once.
        this.flags = 127;
    }
}

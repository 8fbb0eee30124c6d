/*
 * Holds the state of one map marker, filled from a MarkerOptions and kept in step with its
 * MarkerManager. Public accessors first call threadChecker.checkThread and then use the *Locked
 * methods, which read or write fields under the instance lock without any thread check, so other
 * threads can read them. Several setters return early when the value is unchanged, and every
 * property change ends in notifyManager with a per-property code. That code reaches
 * manager.onMarkerChanged only while the marker is not removed. Icon swaps remove the old icon
 * from iconCache before adding the new one, and destroy releases the last icon and detaches the
 * marker's views and info window from the manager.
 */
package com.google.android.libraries.navigation.internal.datastore;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.navigation.internal.common.Logger;
import com.google.android.libraries.navigation.internal.common.Objects2;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.common.ThreadChecker;
import com.google.android.libraries.navigation.internal.model2.MarkerDelegate;
import com.google.android.libraries.navigation.internal.model2.MarkerDelegateBase;
import com.google.android.libraries.navigation.internal.dynamic.MarkerIconHandle;
import com.google.android.libraries.navigation.internal.dynamic.MarkerIconWrapper;
import com.google.android.libraries.navigation.internal.flags2.AdvancedMarkerHolder;
import com.google.android.libraries.navigation.internal.flags2.MapsFlagsHolder;
import com.google.android.libraries.navigation.internal.flags2.ToggleHolder;
import com.google.android.libraries.navigation.internal.validation.MarkerEvent;

public final class MarkerImpl extends MarkerDelegateBase {
    /**
     * A freshly built MarkerOptions. The constructor compares each option against it to decide
     * which metric events to record.
     */
    private static final MarkerOptions defaultOptions;
    /**
     * Wraps null. The tag starts as this handle, and destroy resets the tag to it.
     */
    private static final MarkerIconHandle emptyIconHandle;
    private float alpha;
    private float anchorU;
    private float anchorV;
    private String contentDescription;
    public MarkerInfoWindow infoWindow;

    /**
     * Custom icon view. When it is set, isVisibleOnScreen reads the view's own visibility, and
     * setVisible toggles the view.
     */
    public View infoView;
    public final IconCache iconCache;
    public MarkerIcon icon;
    private float infoAnchorU;
    private float infoAnchorV;
    private boolean draggable;
    private float rotation;
    public final MarkerManager manager;
    public final String markerId;
    /**
     * Set once in destroy, under the lock. After that, notifyManager drops change notifications,
     * and the info-window methods return early.
     */
    public boolean removed;
    private boolean visible;

    private String snippet;

    private MarkerIconHandle tag;

    private String title;
    private float zIndex;
    private LatLng position;
    private boolean flat;
    public final MarkerMetrics metrics;
    public final ThreadChecker threadChecker;
    /**
     * MarkerZIndexComparator uses it to break ties between equal z-indexes; this class leaves it
     * at 0.
     */
    long sequence = 0;
    /**
     * Copied from markerOptions.c. setIcon keeps an AdvancedMarkerIcon only when this is 1, and
     * remove chooses its metric event from it.
     */
    private int markerType = 0;
    public int collisionBehavior;

    public MarkerImpl(String str, MarkerOptions markerOptions, MarkerManager markerManager, IconCache iconCache, ThreadChecker threadChecker, MarkerMetrics markerMetrics) {
        this.markerId = str;
        this.manager = markerManager;
        this.iconCache = iconCache;
        this.metrics = markerMetrics;
        this.threadChecker = threadChecker;
        this.tag = emptyIconHandle;
        LatLng position = markerOptions.getPosition();
        // A missing position fails here, so every constructed marker has a position.
        Preconditions.checkNotNull(position, "latlng cannot be null - a position is required.");
        this.position = position;
        this.zIndex = markerOptions.getZIndex();
        BitmapDescriptor icon = markerOptions.getIcon();
        if (icon == null) {
            this.icon = MarkerIcon.defaultIcon();
        } else {
            this.icon = (MarkerIcon) MarkerIconWrapper.unwrap(icon.a);
            // An AdvancedMarkerIcon is kept only when markerOptions.c is 1 and the manager has
            // advanced markers enabled; otherwise the default icon replaces it.
            if ((this.icon instanceof AdvancedMarkerIcon) && (markerOptions.c != 1 || !markerManager.advancedMarkersEnabled)) {
                this.icon = MarkerIcon.defaultIcon();
            }
        }
        // Registers the starting icon. Later replacements remove the old icon first, and destroy
        // removes the last one.
        iconCache.addIcon(this.icon);
        this.anchorU = markerOptions.getAnchorU();
        this.anchorV = markerOptions.getAnchorV();
        this.flat = markerOptions.isFlat();
        this.rotation = markerOptions.getRotation();
        this.alpha = markerOptions.getAlpha();
        this.title = markerOptions.getTitle();
        this.snippet = markerOptions.getSnippet();
        this.draggable = markerOptions.isDraggable();
        this.visible = markerOptions.isVisible();
        this.infoAnchorU = markerOptions.getInfoWindowAnchorU();
        this.infoAnchorV = markerOptions.getInfoWindowAnchorV();
        this.collisionBehavior = markerOptions.getCollisionBehavior();
        this.markerType = markerOptions.c;
        View view;
        // The view is read from markerOptions.b only after both flags pass, because &&
        // short-circuits. So with either flag off, b is ignored and the icon chosen above stays.
        if (AdvancedMarkerHolder.isEnabled() && markerManager.advancedMarkersEnabled && (view = markerOptions.b) != null) {
            this.infoView = view;
            MarkerIcon markerIcon = this.icon;
            if (markerIcon != null) {
                // Releases the icon registered above before swapping in the placeholder, so the
                // cache does not keep an icon this marker no longer uses.
                iconCache.removeIcon(markerIcon);
            }
            // The view is drawn into a placeholder icon once it has been laid out.
            this.icon = new PlaceholderIcon(1, 1);
            iconCache.addIcon(this.icon);
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this));
            // 8 is View.GONE, so a marker created hidden starts with a hidden view, matching the
            // visible flag.
            if (!this.visible) {
                view.setVisibility(8);
            }
        }
        this.contentDescription = markerOptions.getContentDescription();
        // Each check below records one event when an option differs from a fresh MarkerOptions.
        // Floats are compared with ==, so any change, however small, counts; for the anchor, a
        // change to U alone is enough.
        if (!(markerOptions.getAnchorU() == defaultOptions.getAnchorU() && markerOptions.getAnchorV() == defaultOptions.getAnchorV())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_ANCHOR);
        }
        if (!(markerOptions.getInfoWindowAnchorU() == defaultOptions.getInfoWindowAnchorU() && markerOptions.getInfoWindowAnchorV() == defaultOptions.getInfoWindowAnchorV())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_INFO_WINDOW_ANCHOR);
        }
        // Compares descriptor references, not contents, so any descriptor that is not the very
        // same object as the default counts as customized.
        if (!(markerOptions.getIcon() == defaultOptions.getIcon())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_ICON);
        }
        if (!Objects2.equal(markerOptions.getTitle(), defaultOptions.getTitle())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_TITLE);
        }
        if (!Objects2.equal(markerOptions.getSnippet(), defaultOptions.getSnippet())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_SNIPPET);
        }
        if (!(markerOptions.isDraggable() == defaultOptions.isDraggable())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_DRAGGABLE);
        }
        if (!(markerOptions.isVisible() == defaultOptions.isVisible())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_VISIBILITY);
        }
        if (!(markerOptions.isFlat() == defaultOptions.isFlat())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_FLAT);
        }
        if (!(markerOptions.getRotation() == defaultOptions.getRotation())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_ROTATION);
        }
        if (!(markerOptions.getAlpha() == defaultOptions.getAlpha())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_ALPHA);
        }
        if (!(markerOptions.getZIndex() == defaultOptions.getZIndex())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_Z_INDEX);
        }
        if (!(markerOptions.getCollisionBehavior() == defaultOptions.getCollisionBehavior())) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_COLLISION_BEHAVIOR);
        }
        // Recorded only when ToggleHolder.isToggled() is true and the description differs from the
        // default.
        if (!(!ToggleHolder.isToggled() || Objects2.equal(markerOptions.getContentDescription(), defaultOptions.getContentDescription()))) {
            markerMetrics.recordEvent(MarkerEvent.MARKER_CONTENT_DESCRIPTION);
        }
        // Recorded whenever markerOptions.b is set, even if the icon-view branch above was skipped
        // because of the flags.
        if (markerOptions.b != null) {
            markerMetrics.recordEvent(MarkerEvent.ADVANCED_MARKER_ICON_VIEW);
        }
        // Runs after the icon is final. An AdvancedMarkerIcon that was replaced by the default
        // icon above therefore records no glyph events.
        logAdvancedGlyphUsage();
    }

    static {
        MarkerOptions markerOptions = new MarkerOptions();
        defaultOptions = markerOptions;
        emptyIconHandle = new MarkerIconWrapper(null);
    }

    // Notifies the manager that the marker's icon changed.
    static void refreshIcon(MarkerImpl marker) {
        // Sends code 1, the same code setIcon sends.
        marker.notifyManager(1);
    }

    /**
     * Only an AdvancedMarkerIcon is inspected. The five checks are independent, so a single icon
     * can record several events, for example one with both a custom glyph color and glyph text
     * records two.
     */
    private final void logAdvancedGlyphUsage() {
        MarkerIcon markerIcon = this.icon;
        if (markerIcon instanceof AdvancedMarkerIcon) {
            AdvancedMarkerIcon advancedMarkerIcon = (AdvancedMarkerIcon) markerIcon;
            // The numbers are the default glyph, border and background colors of a pin.
            if (advancedMarkerIcon.markerOptions.getGlyph().getGlyphColor() != -5041134) {
                this.metrics.recordEvent(MarkerEvent.ADVANCED_MARKER_CUSTOMIZED_GLYPH_COLOR);
            }
            if (advancedMarkerIcon.markerOptions.getGlyph().getBitmapDescriptor() != null) {
                this.metrics.recordEvent(MarkerEvent.ADVANCED_MARKER_CUSTOMIZED_GLYPH_IMAGE);
            }
            if (advancedMarkerIcon.markerOptions.getGlyph().getText() != null) {
                this.metrics.recordEvent(MarkerEvent.ADVANCED_MARKER_CUSTOMIZED_GLYPH_TEXT);
            }
            if (advancedMarkerIcon.markerOptions.getBorderColor() != -3857889) {
                this.metrics.recordEvent(MarkerEvent.ADVANCED_MARKER_CUSTOMIZED_BORDER_COLOR);
            }
            if (advancedMarkerIcon.markerOptions.getBackgroundColor() != -1424587) {
                this.metrics.recordEvent(MarkerEvent.ADVANCED_MARKER_CUSTOMIZED_BACKGROUND_COLOR);
            }
        }
    }

    // Tells the manager which property changed, unless the marker is removed.
    private final void notifyManager(int i) {
        // Changes made after destroy update fields but reach no one.
        if (!this.removed) {
            this.manager.onMarkerChanged(this, i);
        }
    }

    @Override
    public final void remove() {
        // Both branches call destroy; only the recorded event differs, ADVANCED_MARKER_REMOVE when
        // markerType is 1.
        this.threadChecker.checkThread();
        if (this.markerType == 1) {
            this.metrics.recordEvent(MarkerEvent.ADVANCED_MARKER_REMOVE);
            destroy();
            return;
        }
        this.metrics.recordEvent(MarkerEvent.MARKER_REMOVE);
        destroy();
    }

    @Override
    public final boolean equalsMarker(MarkerDelegate markerDelegate) {
        return equals(markerDelegate);
    }

    /**
     * Lock-only read with no thread check. The public getAlpha adds the check in front, and the
     * other *Locked getters below follow the same pattern.
     */
    public final float getAlphaLocked() {
        float f;
        synchronized (this) {
            f = this.alpha;
        }
        return f;
    }

    public final float getAnchorULocked() {
        float f;
        synchronized (this) {
            f = this.anchorU;
        }
        return f;
    }

    public final float getAnchorVLocked() {
        float f;
        synchronized (this) {
            f = this.anchorV;
        }
        return f;
    }

    public final float getInfoWindowAnchorULocked() {
        float f;
        synchronized (this) {
            f = this.infoAnchorU;
        }
        return f;
    }

    public final float getInfoWindowAnchorVLocked() {
        float f;
        synchronized (this) {
            f = this.infoAnchorV;
        }
        return f;
    }

    public final float getRotationLocked() {
        float f;
        synchronized (this) {
            f = this.rotation;
        }
        return f;
    }

    public final float getZIndexLocked() {
        float f;
        synchronized (this) {
            f = this.zIndex;
        }
        return f;
    }

    @Override
    public final float getAlpha() {
        this.threadChecker.checkThread();
        return getAlphaLocked();
    }

    @Override
    public final float getRotation() {
        this.threadChecker.checkThread();
        return getRotationLocked();
    }

    @Override
    public final float getZIndex() {
        this.threadChecker.checkThread();
        return getZIndexLocked();
    }

    /**
     * This returns the collisionBehavior field.
     */
    public final int getCollisionBehavior() {
        this.threadChecker.checkThread();
        return this.collisionBehavior;
    }

    /**
     * Synchronized, so it sees the icon that setIcon swaps under the same lock.
     */
    public final synchronized Bitmap getIconBitmap() {
        return this.iconCache.getBitmap(this.icon);
    }

    public final Rect getScreenBounds() {
        return this.infoWindow.getBounds();
    }

    public final LatLng getPositionLocked() {
        LatLng latLng;
        synchronized (this) {
            latLng = this.position;
        }
        return latLng;
    }

    public final String getContentDescription() {
        this.threadChecker.checkThread();
        return this.contentDescription;
    }

    @Override
    public final MarkerIconHandle getTag() {
        this.threadChecker.checkThread();
        return this.tag;
    }

    public final String getTitleLocked() {
        String str;
        synchronized (this) {
            str = this.title;
        }
        return str;
    }

    public final boolean isDraggableLocked() {
        boolean z;
        synchronized (this) {
            z = this.draggable;
        }
        return z;
    }

    public final boolean isFlatLocked() {
        boolean z;
        synchronized (this) {
            z = this.flat;
        }
        return z;
    }

    public final boolean isRemoved() {
        boolean z;
        synchronized (this) {
            z = this.removed;
        }
        return z;
    }

    // With an icon view, the view's own visibility decides.
    public final boolean isVisibleOnScreen() {
        boolean z;
        synchronized (this) {
            if (this.infoView == null) {
                z = this.visible;
            } else {
                // 0 is View.VISIBLE, so both INVISIBLE and GONE count as hidden, whatever the
                // visible flag says.
                return this.infoView.getVisibility() == 0;
            }
        }
        if (z) {
            return true;
        }
        return false;
    }

    @Override
    public final int getRank() {
        return hashCode();
    }

    @Override
    public final synchronized MarkerIconHandle getIconView() {
        this.threadChecker.checkThread();
        View view = this.infoView;
        // Builds a new wrapper on each call; when no icon view is set, it wraps null.
        return new MarkerIconWrapper(view);
    }

    @Override
    public final LatLng getPosition() {
        this.threadChecker.checkThread();
        return getPositionLocked();
    }

    @Override
    public final String getId() {
        return this.markerId;
    }

    @Override
    public final String getSnippet() {
        this.threadChecker.checkThread();
        return this.snippet;
    }

    @Override
    public final String getTitle() {
        this.threadChecker.checkThread();
        return getTitleLocked();
    }

    @Override
    public final void hideInfoWindow() {
        MapsFlagsHolder.startMapsOne();
        // Does nothing once the marker is removed or when no info window is shown. Otherwise it
        // records the event and hides the manager's window for this marker, if there is one.
        if (!this.removed && isInfoWindowShown()) {
            this.threadChecker.checkThread();
            this.metrics.recordEvent(MarkerEvent.MARKER_HIDE_INFO_BUBBLE);
            MarkerInfoWindow infoWindow = this.manager.getInfoWindow(this);
            if (infoWindow != null) {
                infoWindow.hide();
            }
        }
    }

    @Override
    public final boolean isDraggable() {
        this.threadChecker.checkThread();
        return isDraggableLocked();
    }

    @Override
    public final boolean isFlat() {
        this.threadChecker.checkThread();
        return isFlatLocked();
    }

    @Override
    public final boolean isInfoWindowShown() {
        this.threadChecker.checkThread();
        if (this.removed) {
            return false;
        }
        MarkerInfoWindow infoWindow = this.manager.getInfoWindow(this);
        MapsFlagsHolder.startMapsOne();
        MapsFlagsHolder.startMapsFour();
        // Counts as shown when the manager's window reports shown, or when the manager holds a
        // bubble view for this marker.
        if (infoWindow.isShown() || this.manager.bubbleViews.containsKey(this)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isVisible() {
        this.threadChecker.checkThread();
        return isVisibleOnScreen();
    }

    @Override
    public final void showInfoWindow() {
        MapsFlagsHolder.startMapsOne();
        if (!this.removed) {
            this.threadChecker.checkThread();
            this.metrics.recordEvent(MarkerEvent.MARKER_SHOW_INFO_BUBBLE);
            this.manager.showInfoWindow(this, true);
        }
    }

    @Override
    public final void setAlpha(float f) {
        this.threadChecker.checkThread();
        synchronized (this) {
            // The compare and assign happen under the lock. An equal value returns without
            // notifying, so setting alpha 1.0 twice notifies only once.
            if (this.alpha == f) {
                return;
            }
            this.alpha = f;
        }
        // Notifies after the lock is released, with code 10 for alpha; the other setters use their
        // own codes (0 position, 1 icon, 2 anchor, 3 flat, 4 rotation, 5 draggable, 6 visible, 7
        // title, 8 snippet, 9 info anchor, 11 z-index).
        notifyManager(10);
    }

    @Override
    public final void setAnchor(float f, float f2) {
        this.threadChecker.checkThread();
        synchronized (this) {
            if (this.anchorU == f && this.anchorV == f2) {
                return;
            }
            this.anchorU = f;
            this.anchorV = f2;
        }
        notifyManager(2);
    }

    @Override
    public final void setDraggable(boolean z) {
        this.threadChecker.checkThread();
        synchronized (this) {
            if (this.draggable == z) {
                return;
            }
            this.draggable = z;
        }
        notifyManager(5);
    }

    @Override
    public final void setFlat(boolean z) {
        this.threadChecker.checkThread();
        synchronized (this) {
            if (this.flat == z) {
                return;
            }
            this.flat = z;
        }
        notifyManager(3);
    }

    @Override
    public final void setIcon(MarkerIconHandle markerIconHandle) {
        this.threadChecker.checkThread();
        synchronized (this) {
            // The old icon leaves the cache before the new one is resolved and added, all under
            // the lock.
            this.iconCache.removeIcon(this.icon);
            if (markerIconHandle == null) {
                this.icon = MarkerIcon.defaultIcon();
            } else {
                this.icon = (MarkerIcon) MarkerIconWrapper.unwrap(markerIconHandle);
                if (this.icon instanceof AdvancedMarkerIcon) {
                    // For example, an AdvancedMarkerIcon given to a marker whose markerType is 0
                    // becomes the default icon, and no glyph events are recorded.
                    if (this.markerType != 1 || !this.manager.advancedMarkersEnabled) {
                        this.icon = MarkerIcon.defaultIcon();
                    } else {
                        logAdvancedGlyphUsage();
                    }
                }
            }
            this.iconCache.addIcon(this.icon);
        }
        // Unlike the value setters, there is no equality check, so setting the same icon still
        // notifies.
        notifyManager(1);
    }

    @Override
    public final synchronized void setIconView(MarkerIconHandle markerIconHandle) {
        this.threadChecker.checkThread();
        // With either flag off, the whole call does nothing: no icon change and no notification.
        if (AdvancedMarkerHolder.isEnabled() && this.manager.advancedMarkersEnabled) {
            MarkerIcon markerIcon = this.icon;
            if (markerIcon != null) {
                this.iconCache.removeIcon(markerIcon);
            }
            // infoView is assigned before the null test, so a handle that unwraps to null clears
            // the view and restores the default icon.
            if ((this.infoView = (View) MarkerIconWrapper.unwrap(markerIconHandle)) == null) {
                this.icon = MarkerIcon.defaultIcon();
            } else {
                this.metrics.recordEvent(MarkerEvent.ADVANCED_MARKER_ICON_VIEW);
                // A 1×1 placeholder stands in until the registered layout listener runs.
                this.icon = new PlaceholderIcon(1, 1);
                this.infoView.getViewTreeObserver().addOnGlobalLayoutListener(new IconViewLayoutListener(this));
            }
            this.iconCache.addIcon(this.icon);
            notifyManager(1);
        }
    }

    @Override
    public final void setInfoWindowAnchor(float f, float f2) {
        this.threadChecker.checkThread();
        synchronized (this) {
            if (this.infoAnchorU == f && this.infoAnchorV == f2) {
                return;
            }
            this.infoAnchorU = f;
            this.infoAnchorV = f2;
        }
        notifyManager(9);
    }

    @Override
    public final void setPosition(LatLng latLng) {
        this.threadChecker.checkThread();
        // The metric is recorded on every call, and movePosition has no equality check, so even an
        // unchanged position notifies with code 0.
        this.metrics.recordEvent(MarkerEvent.MARKER_SET_POSITION);
        movePosition(latLng);
    }

    @Override
    public final void setRotation(float f) {
        this.threadChecker.checkThread();
        synchronized (this) {
            if (this.rotation == f) {
                return;
            }
            this.rotation = f;
        }
        notifyManager(4);
    }

    @Override
    public final void setSnippet(String str) {
        this.threadChecker.checkThread();
        // There is no equality check, so every call notifies with code 8.
        this.snippet = str;
        notifyManager(8);
    }

    @Override
    public final void setTag(MarkerIconHandle markerIconHandle) {
        this.threadChecker.checkThread();
        this.metrics.recordEvent(MarkerEvent.MARKER_SET_TAG);
        // The tag is stored only. The manager is not notified and the icon cache is untouched.
        this.tag = markerIconHandle;
    }

    @Override
    public final void setTitle(String str) {
        this.threadChecker.checkThread();
        synchronized (this) {
            // Always notifies with code 7, even when the title is unchanged.
            this.title = str;
        }
        notifyManager(7);
    }

    @Override
    public final void setVisible(boolean z) {
        this.threadChecker.checkThread();
        synchronized (this) {
            if (this.visible == z) {
                return;
            }
            this.visible = z;
            View view = this.infoView;
            if (view != null) {
                // Mirrors the flag to the view: true gives 0 (View.VISIBLE), and false gives 8
                // (View.GONE).
                view.setVisibility(true != z ? 8 : 0);
            }
        }
        notifyManager(6);
    }

    @Override
    public final void setZIndex(float f) {
        this.threadChecker.checkThread();
        // Recorded before the equality check, so it counts even calls that return early without a
        // change.
        this.metrics.recordEvent(MarkerEvent.MARKER_Z_INDEX);
        synchronized (this) {
            if (this.zIndex == f) {
                return;
            }
            this.zIndex = f;
        }
        notifyManager(11);
    }

    @Override
    public final String toString() {
        return this.markerId;
    }

    /**
     * Guarded by removed, so a second call does nothing; remove always leads here.
     */
    final void destroy() {
        if (!this.removed) {
            // The info window is hidden before removed is set, because hideInfoWindow and
            // isInfoWindowShown return early once the marker is removed.
            if (isInfoWindowShown()) {
                hideInfoWindow();
            }
            this.tag = emptyIconHandle;
            synchronized (this) {
                // The flag and the icon release change together under the lock, so *Locked readers
                // never see a removed marker that still holds a cached icon.
                this.removed = true;
                this.iconCache.removeIcon(this.icon);
            }
            MarkerManager markerManager = this.manager;
            MarkerQueue markerQueue = markerManager.markerQueue;
            // When the queue is idle and this marker is its pending entry, dispatch is called now.
            if (!markerQueue.busy && markerQueue.pending == this) {
                markerQueue.dispatch();
            }
            // The marker's view, and its bubble view if there is one, are removed from the parent
            // of the map container's view. The markerViews entry is then dropped, even if that
            // parent is not a ViewGroup.
            View view = (View) markerManager.markerViews.get(this);
            if (view != null) {
                ViewParent parent = markerManager.mapContainer.getView().getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(view);
                    if (markerManager.bubbleViews.containsKey(this)) {
                        viewGroup.removeView((View) markerManager.bubbleViews.get(this));
                    }
                }
                markerManager.markerViews.remove(this);
            }
            MapsFlagsHolder.startMapsFour();
            MarkerInfoWindow markerInfoWindow = (MarkerInfoWindow) markerManager.infoWindows.get(this);
            // With no info window registered for this marker, it logs and returns. Otherwise the
            // window is released and removed from infoWindows.
            if (markerInfoWindow == null) {
                Logger.log(MarkerManager.TAG, 6);
                return;
            }
            markerInfoWindow.release();
            markerManager.infoWindows.remove(this);
        }
    }

    /**
     * Stores the position and then notifies with code 0, with no equality check.
     */
    public final void movePosition(LatLng latLng) {
        setPositionLocked(latLng);
        notifyManager(0);
    }

    /**
     * Writes under the lock without notifying; callers that need the manager updated use
     * movePosition.
     */
    public final void setPositionLocked(LatLng latLng) {
        synchronized (this) {
            this.position = latLng;
        }
    }
}

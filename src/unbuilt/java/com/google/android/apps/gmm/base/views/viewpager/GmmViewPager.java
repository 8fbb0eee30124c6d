/*
 * Extends ViewPager with paging that can be switched off, exceptions from the base touch handling
 * swallowed, and an AdapterWrapper placed between the caller's adapter and the base class.
 * Positions that callers pass or read go through the wrapper's mapPosition, and getAdapter returns
 * the unwrapped adapter. Page listeners are kept in a list of its own; only internalPageListener
 * is registered with the base class, and dispatchPageSelected fans selections out. notifyListeners
 * is turned off around programmatic moves and RTL refreshes, so a selection dispatched during them
 * skips the accessibility announcement.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.rtl.RtlUtil;

import java.util.ArrayList;

public final class GmmViewPager extends ViewPager
{
    /**
     * Holds listeners added through addOnPageChangeListener, in insertion order; duplicates are
     * allowed.
     */
    public final ArrayList pageListeners;
    boolean pagingEnabled;
    boolean smoothScroll;
    public PagerAdapter adapter;
    boolean rtl;
    boolean notifyListeners;
    public ViewPager.OnPageChangeListener pageChangeListener;
    AdapterWrapper adapterWrapper;
    private boolean accessibilityEnabled;
    /**
     * Starts at 0, so a selection of page 0 before any other page is skipped as a repeat.
     */
    private int lastPosition;
    final ViewPager.OnPageChangeListener internalPageListener;

    public GmmViewPager(final Context context, final AttributeSet set) {
        super(context, set);
        this.pagingEnabled = true;
        this.smoothScroll = true;
        this.rtl = false;
        this.accessibilityEnabled = true;
        this.notifyListeners = true;
        this.pageListeners = new ArrayList(1);
        this.internalPageListener = new PageSelectionDispatcher(this);
        // Calls super, because addOnPageChangeListener is overridden to store into pageListeners
        // instead.
        super.addOnPageChangeListener(this.internalPageListener);
    }

    @Override
    public final void removeOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        // Removes only from pageListeners; internalPageListener and the single listener are left
        // as they are.
        this.pageListeners.remove(listener);
    }

    public final int mapPosition(final int n) {
        final AdapterWrapper adapterWrapper = this.adapterWrapper;
        // Without an adapter there is no wrapper, and positions pass through unchanged.
        if (adapterWrapper != null) {
            return adapterWrapper.mapPosition(n);
        }
        return n;
    }

    public final void dispatchPageSelected(final int lastPosition) {
        if (lastPosition == this.lastPosition) {
            return;
        }
        this.lastPosition = lastPosition;
        final ViewPager.OnPageChangeListener pageChangeListener = this.pageChangeListener;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(lastPosition);
        }
        final ArrayList pageListeners = this.pageListeners;
        for (int size = pageListeners.size(), i = 0; i < size; ++i) {
            ((ViewPager.OnPageChangeListener)pageListeners.get(i)).onPageSelected(lastPosition);
        }
        // Announce the newly selected page to accessibility services.
        if (this.accessibilityEnabled && this.notifyListeners) {
            final View child = this.getChildAt(lastPosition);
            if (child != null) {
                // Importance is forced to YES (1) just long enough to send a focus event (8) and
                // then restored, so a child marked unimportant is still announced.
                final int importantForAccessibility = child.getImportantForAccessibility();
                child.setImportantForAccessibility(1);
                child.sendAccessibilityEvent(8);
                child.setImportantForAccessibility(importantForAccessibility);
            }
        }
    }

    @Override
    public final void addOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        this.pageListeners.add(listener);
    }

    @Override
    public final boolean canScrollHorizontally(final int n) {
        return this.isShown() && this.pagingEnabled && super.canScrollHorizontally(n);
    }

    @Override
    public final PagerAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final int getCurrentItem() {
        return this.mapPosition(super.getCurrentItem());
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // With paging off, touches are neither intercepted nor handled here.
        if (this.pagingEnabled) {
            try {
                return super.onInterceptTouchEvent(motionEvent);
            }
            catch (IllegalArgumentException ex) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final void onRtlPropertiesChanged(final int n) {
        final boolean b = RtlUtil.isRtl(this);
        if (b != this.rtl) {
            this.rtl = b;
            final AdapterWrapper adapterWrapper = this.adapterWrapper;
            if (adapterWrapper != null) {
                this.notifyListeners = false;
                adapterWrapper.refresh(1);
                this.notifyListeners = true;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        if (this.pagingEnabled) {
            try {
                return super.onTouchEvent(motionEvent);
            }
            catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException ex) {
                // The listed exceptions from the base class end the event as unhandled instead of
                // propagating.
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setAdapter(final PagerAdapter adapter) {
        final AdapterWrapper adapterWrapper = this.adapterWrapper;
        if (adapterWrapper != null) {
            final DataSetObserver observer = adapterWrapper.observer;
            // The old wrapper stops observing its adapter and drops its links, so its data changes
            // no longer reach this pager.
            adapterWrapper.adapter.unregisterDataSetObserver(observer);
            adapterWrapper.pager = null;
            adapterWrapper.observer = null;
            this.adapterWrapper = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            this.adapterWrapper = new AdapterWrapper(this, adapter);
        }
        // A null adapter leaves adapterWrapper null, so the base class is given null.
        super.setAdapter(this.adapterWrapper);
    }

    @Override
    public final void setCurrentItem(final int n) {
        this.notifyListeners = false;
        // smoothScroll, true by default, chooses between the base one-argument call and an
        // explicit non-smooth move.
        final boolean smoothScroll = this.smoothScroll;
        final int mapPosition = this.mapPosition(n);
        if (smoothScroll) {
            super.setCurrentItem(mapPosition);
        }
        else {
            super.setCurrentItem(mapPosition, false);
        }
        this.notifyListeners = true;
    }

    @Override
    public final void setOnPageChangeListener(final ViewPager.OnPageChangeListener pageChangeListener) {
        // Replaces any earlier one; dispatchPageSelected tells it before the listed listeners.
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public final void setCurrentItem(final int n, final boolean b) {
        this.notifyListeners = false;
        super.setCurrentItem(this.mapPosition(n), b);
        this.notifyListeners = true;
    }
}

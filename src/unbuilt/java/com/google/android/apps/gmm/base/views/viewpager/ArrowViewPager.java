/*
 * Hosts a GmmViewPager that fills the frame, with optional previous and next arrow children
 * layered above it. Touches are first offered to each arrow's tracker; a tracked tap steps one
 * page, and the event is turned into a cancel before it reaches the pager. pageChangeSource
 * records what caused the pending page change so the selection listener can report it, and it
 * returns to PROGRAMMATIC after each dispatch or selection. The helper listeners share the public
 * fields here to keep arrow visibility, scroll state and edge flags current.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.binding.PropertyBinder2;
import com.google.android.libraries.navigation.internal.layouts.BoundLayout;
import com.google.android.libraries.navigation.internal.touch.TouchBounds;
import com.google.android.libraries.navigation.internal.viewmodels.ViewModel;
import com.google.android.libraries.navigation.internal.viewtags.ViewTags;

import edges.EdgeListener;

public class ArrowViewPager extends FrameLayout {
    public static final PropertyBinder2 binder = new ArrowViewPagerBinder();
    public PageChangeSource pageChangeSource;
    ViewPager pager;
    public EdgeListener edgeListener;
    public boolean reachedEndEdge;
    public boolean reachedStartEdge;
    public boolean scrolling;
    public int scrollState = 0;
    public ItemSelectionListener selectionListener;
    public PagerAdapter adapter;
    public View nextArrow;
    public ArrowTouchTracker nextArrowTouch;
    public View previousArrow;
    public ArrowTouchTracker previousArrowTouch;
    /**
     * Gates both arrows; when false, updateArrowVisibility hides them whatever the page.
     */
    boolean arrowsEnabled;
    final ViewPager.OnPageChangeListener pageChangeListener = new ArrowPageChangeListener(this);
    private final View.OnClickListener arrowClickListener = new ArrowClickListener(this);
    private final ViewGroup.OnHierarchyChangeListener hierarchyListener = new ArrowHierarchyListener(this);

    public ArrowViewPager(final Context context, final AttributeSet set) {
        super(context, set);
        this.setUpPager();
    }

    public ArrowViewPager(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.setUpPager();
    }

    /**
     * Searches down through first children, depth first, for the first view carrying both a bound
     * layout tag and a view model tag, and returns null if the chain ends without one.
     */
    public static ViewModel getItemForView(final View view) {
        final BoundLayout boundLayout = ViewTags.getBoundLayout(view);
        final ViewModel item = ViewTags.getViewModel(view);
        if (boundLayout != null && item != null) {
            return item;
        }
        // Otherwise look for the item on the first child.
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            if (viewGroup.getChildCount() > 0) {
                return getItemForView(viewGroup.getChildAt(0));
            }
        }
        return null;
    }

    private final void setUpPager() {
        // Index 0 and MATCH_PARENT place the pager underneath every arrow added later.
        this.addView(this.pager = new GmmViewPager(this.getContext(), null), 0, new ViewGroup.LayoutParams(-1, -1));
        // Stored ahead of pageChangeListener in GmmViewPager's listener list, which
        // dispatchPageSelected walks in order.
        this.pager.addOnPageChangeListener(new ArrowPageSelectedListener(this));
        this.pageChangeSource = PageChangeSource.PROGRAMMATIC;
        // No arrows are attached yet at this point, so this only records the flag.
        this.setArrowsEnabled(true);
        this.setOnHierarchyChangeListener(this.hierarchyListener);
        this.pager.addOnPageChangeListener(this.pageChangeListener);
    }

    public final int getCurrentPage() {
        return this.pager.getCurrentItem();
    }

    public final void showNextPage() {
        // The source is set before setCurrentItem, so a selection reported during that call
        // carries it.
        this.pageChangeSource = PageChangeSource.USER_ARROW_CLICK_NEXT;
        this.pager.setCurrentItem(this.pager.getCurrentItem() + 1);
    }

    public final void showPreviousPage() {
        this.pageChangeSource = PageChangeSource.USER_ARROW_CLICK_PREVIOUS;
        this.pager.setCurrentItem(this.pager.getCurrentItem() - 1);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN; refusing a down outside TouchBounds means no later events of
        // that gesture arrive here.
        if (motionEvent.getAction() == 0 && !TouchBounds.contains(this, motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        final ArrowTouchTracker previousArrowTouch = this.previousArrowTouch;
        final boolean b = previousArrowTouch != null && previousArrowTouch.handleTouch(motionEvent);
        final ArrowTouchTracker nextArrowTouch = this.nextArrowTouch;
        final boolean b2 = nextArrowTouch != null && nextArrowTouch.handleTouch(motionEvent);
        if (!b) {
            if (!b2) {
                if (motionEvent.getAction() == 1) {
                    // Action 1 is ACTION_UP; a release that is not an arrow tap marks any
                    // resulting selection as a swipe.
                    this.pageChangeSource = PageChangeSource.USER_SWIPE;
                }
            }
            else {
                this.showNextPage();
                // Action 3 is ACTION_CANCEL, so the pager drops the gesture instead of also
                // treating the tap as its own touch.
                motionEvent.setAction(3);
            }
        }
        else {
            this.showPreviousPage();
            motionEvent.setAction(3);
        }
        final boolean dispatchTouchEvent = this.pager.dispatchTouchEvent(motionEvent);
        // Restored after dispatch, so later selections made without a touch report PROGRAMMATIC.
        this.pageChangeSource = PageChangeSource.PROGRAMMATIC;
        return dispatchTouchEvent;
    }

    public final void setupArrow(final View view) {
        // The click listener covers clicks reported by the arrow itself; touches never reach the
        // arrows, because dispatchTouchEvent forwards only to the pager.
        view.setOnClickListener(this.arrowClickListener);
        this.bringChildToFront(view);
    }

    /**
     * Visibility 4 is INVISIBLE, so a hidden arrow keeps its layout space. With 3 pages, page 0
     * hides previous, page 2 hides next and page 1 shows both; with no adapter the count is 0 and
     * next stays shown.
     */
    public final void updateArrowVisibility(final int n) {
        int count;
        if (this.adapter == null) {
            count = 0;
        }
        else {
            count = this.adapter.getCount();
        }
        final boolean arrowsEnabled = this.arrowsEnabled;
        final boolean b = arrowsEnabled && n > 0;
        final boolean b2 = arrowsEnabled && (n < count - 1 || count == 0);
        final View previousArrow = this.previousArrow;
        if (previousArrow != null) {
            int visibility;
            if (b) {
                visibility = 0;
            }
            else {
                visibility = 4;
            }
            previousArrow.setVisibility(visibility);
        }
        final View nextArrow = this.nextArrow;
        if (nextArrow != null) {
            int visibility2;
            if (b2) {
                visibility2 = 0;
            }
            else {
                visibility2 = 4;
            }
            nextArrow.setVisibility(visibility2);
        }
    }

    public final void setArrowsEnabled(final Boolean enabled) {
        this.arrowsEnabled = enabled;
        this.updateArrowVisibility(this.pager.getCurrentItem());
    }
}

/*
 * RecyclerView that filters touch interception by drag direction and sends both scrollBy and the
 * D1 override through nestedScroll, which may shrink the deltas before the superclass scroll runs.
 * Listeners passed to m are mirrored in scrollListeners until o1 removes them; while any remain,
 * onInterceptTouchEvent skips the direction filter.
 */
package com.google.android.apps.gmm.base.components.gmmrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.a1_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GmmRecyclerView extends RecyclerView {
    private final List<t_2> scrollListeners;
    /**
     * Set only on ACTION_DOWN, so moves are measured from the gesture's start.
     */
    private float lastTouchX;
    private float lastTouchY;

    public GmmRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollListeners = new ArrayList();
    }

    // Offers the scroll to a nested scrolling parent first, then runs the action with what is left.
    private final void nestedScroll(int x, int y, ScrollAction action) {
        int[] ints;
        boolean nestedScrollStarted = false;
        if (!a1_2.Q(this)) {
            // The mask holds 1 when x is nonzero and 2 when y is nonzero: (0, 40) passes 2, and
            // (10, 40) passes 3.
            boolean nestedScroll = a1_2.T0(this, (x != 0 ? 1 : 0) | (y != 0 ? 2 : 0));
            if (nestedScroll) {
                ints = new int[2];
                a1_2.h(this, x, y, ints, null);
                nestedScrollStarted = true;
                // The two values the call leaves in ints are taken off the deltas: ints {0, 15}
                // turns (0, 40) into (0, 25) for the action.
                x -= ints[0];
                y -= ints[1];
            }
        }
        action.scroll(x, y);
        // Runs only when T0 returned true, and after the action, so each successful T0 gets one
        // V0.
        if (nestedScrollStarted) {
            a1_2.V0(this);
        }
    }

    @Override
    public final void D1(int x, int y) {
        this.nestedScroll(x, y, (ax, ay) -> {
            super.D1(ax, ay);
        });
    }

    @Override
    public final void m(t_2 listener) {
        super.m(listener);
        this.scrollListeners.add(listener);
    }

    @Override
    public final void o1(t_2 listener) {
        this.scrollListeners.remove(listener);
        super.o1(listener);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        boolean allowDooubleScroll;
        boolean canScrollHorizontally;
        if (!this.scrollListeners.isEmpty()) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getAction()) {
            case 0: 
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                return super.onInterceptTouchEvent(event);
            case 2: 
                boolean horizontalOnly = !(!this.getLayoutManager().canScrollHorizontally() || this.getLayoutManager().canScrollVertically());
                canScrollHorizontally = this.getLayoutManager().canScrollHorizontally();
                allowDooubleScroll = false;
                if (!canScrollHorizontally && this.getLayoutManager().canScrollVertically()) {
                    allowDooubleScroll = true;
                }
                float scrollX = Math.abs(this.lastTouchX - event.getX());
                float scrollY = Math.abs(this.lastTouchY - event.getY());
                // Returning false leaves a move that runs against the list's only axis to the
                // children: a horizontal-only list seeing (100, 100) go to (110, 140) has scrollX
                // 10 below scrollY 40 and declines. Equal distances reach the superclass.
                if (horizontalOnly && scrollX < scrollY) return false;
                if (allowDooubleScroll && scrollX > scrollY) {
                    return false;
                }
                return super.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void scrollBy(int x, int y) {
        this.nestedScroll(x, y, (ax, ay) -> {
            super.scrollBy(ax, ay);
        });
    }
}

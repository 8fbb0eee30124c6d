/*
 * Recognizes a tap on one arrow view from the raw touch stream that the ArrowViewPager receives,
 * and shows the pressed state while the finger stays near where it went down. Event coordinates
 * are compared against the arrow's own bounds, which works because the arrow is a direct child of
 * that pager.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class ArrowTouchTracker
{
    private final int slop;
    private final View view;
    private boolean tracking;
    private float startX;
    private float startY;

    public ArrowTouchTracker(final ArrowViewPager arrowViewPager, final View view) {
        this.view = view;
        // The paging touch slop, in pixels, is the largest move along either axis that still
        // counts as a tap.
        this.slop = ViewConfiguration.get(arrowViewPager.getContext()).getScaledPagingTouchSlop();
    }

    private boolean isWithinSlop(final float n, final float n2, final float n3, final float n4) {
        return Math.abs(n - n3) < this.slop && Math.abs(n2 - n4) < this.slop;
    }

    public final boolean handleTouch(final MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and visibility 0 is VISIBLE; a down on a hidden arrow or outside
        // it falls through and resets the tracker.
        if (motionEvent.getAction() == 0 && this.view.getVisibility() == 0 && motionEvent.getX() >= this.view.getLeft() && motionEvent.getX() <= this.view.getRight() && motionEvent.getY() >= this.view.getTop() && motionEvent.getY() <= this.view.getBottom()) {
            this.tracking = true;
            this.view.setPressed(true);
            this.startX = motionEvent.getX();
            this.startY = motionEvent.getY();
            return false;
        }
        if (motionEvent.getAction() == 2 && this.tracking) {
            if (!this.isWithinSlop(this.startX, this.startY, motionEvent.getX(), motionEvent.getY())) {
                this.tracking = false;
                this.view.setPressed(false);
            }
            return false;
        }
        if (motionEvent.getAction() == 1 && this.tracking) {
            this.tracking = false;
            this.view.setPressed(false);
            // Returns true only for an up within slop of the down point, which the caller treats
            // as a click.
            return this.isWithinSlop(this.startX, this.startY, motionEvent.getX(), motionEvent.getY());
        }
        this.tracking = false;
        this.view.setPressed(false);
        return false;
    }
}

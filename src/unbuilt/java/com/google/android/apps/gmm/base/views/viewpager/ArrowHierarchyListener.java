/*
 * Watches children added to an ArrowViewPager and adopts arrow views as they arrive, such as those
 * inflated from layout XML after the constructor has run. Each newly seen arrow replaces and
 * removes the one held before it, gets its own touch tracker and click wiring, and then arrow
 * visibility is recomputed for the current page.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;
import android.view.ViewGroup;

final class ArrowHierarchyListener implements ViewGroup.OnHierarchyChangeListener
{
    final ArrowViewPager pager;

    public ArrowHierarchyListener(final ArrowViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onChildViewAdded(final View view, final View view2) {
        if (view != this.pager) {
            return;
        }
        if (view2 instanceof ArrowViewPager$ArrowViewPrevious) {
            // Adding the same arrow again skips the setup but still refreshes visibility.
            if (this.pager.previousArrow != view2) {
                if (this.pager.previousArrow != null) {
                    // Only one previous arrow is kept, so the older one is taken out of the
                    // layout.
                    this.pager.removeView(this.pager.previousArrow);
                }
                this.pager.previousArrow = view2;
                this.pager.previousArrowTouch = new ArrowTouchTracker(this.pager, view2);
                this.pager.setupArrow(this.pager.previousArrow);
            }
            this.pager.updateArrowVisibility(this.pager.pager.getCurrentItem());
        }
        else if (view2 instanceof ArrowViewPager$ArrowViewNext) {
            if (this.pager.nextArrow != view2) {
                if (this.pager.nextArrow != null) {
                    this.pager.removeView(this.pager.nextArrow);
                }
                this.pager.nextArrow = view2;
                this.pager.nextArrowTouch = new ArrowTouchTracker(this.pager, view2);
                this.pager.setupArrow(this.pager.nextArrow);
            }
            this.pager.updateArrowVisibility(this.pager.pager.getCurrentItem());
        }
    }

    @Override
    public final void onChildViewRemoved(final View view, final View view2) {
    }
}

/*
 * Detects an overscroll at either end of the pages and reports it to the pager's edge listener
 * once scrolling settles back to idle. A drag that starts from idle on the first or last page
 * raises an edge flag. Any scroll with a positive page offset clears that flag. Reaching idle with
 * a flag still set on the matching end page fires the callback.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

final class ArrowPageChangeListener implements ViewPager.OnPageChangeListener
{
    final ArrowViewPager pager;

    public ArrowPageChangeListener(final ArrowViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int scrollState) {
        final ArrowViewPager pager = this.pager;
        // While no edge listener is set, scrollState is not updated either.
        if (pager.edgeListener == null) {
            return;
        }
        final ArrowViewPager pager2 = this.pager;
        final int n = pager2.scrollState;
        final boolean b = true;
        // With a single page, page 0 is both first and last, so only the start flag is set, and
        // releasing the drag reports onOverscrollStart.
        if (n == 0 && scrollState == 1) {
            if (pager2.getCurrentPage() == 0) {
                this.pager.reachedStartEdge = b;
            }
            else if (this.pager.getCurrentPage() == this.pager.adapter.getCount() - 1) {
                this.pager.reachedEndEdge = b;
            }
            scrollState = 1;
        }
        if (scrollState == 0 && this.pager.scrollState != 0) {
            if (this.pager.getCurrentPage() == this.pager.adapter.getCount() - 1 && this.pager.reachedEndEdge) {
                this.pager.edgeListener.onOverscrollEnd();
            }
            else if (this.pager.getCurrentPage() == 0 && this.pager.reachedStartEdge) {
                this.pager.edgeListener.onOverscrollStart();
            }
            this.pager.reachedEndEdge = false;
            this.pager.reachedStartEdge = false;
        }
        this.pager.scrollState = scrollState;
    }

    @Override
    public final void onPageScrolled(final int n, final float n2, final int n3) {
        if (n2 > 0.0f) {
            this.pager.reachedStartEdge = false;
            this.pager.reachedEndEdge = false;
        }
    }

    @Override
    public final void onPageSelected(final int n) {
    }
}

/*
 * Keeps the pager's scrolling flag and arrows in step with the inner ViewPager, and reports each
 * selected page, with its cause and its view model, to the selection listener.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.viewmodels.ViewModel;

final class ArrowPageSelectedListener extends ViewPager.SimpleOnPageChangeListener
{
    final ArrowViewPager pager;

    public ArrowPageSelectedListener(final ArrowViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(final int n) {
        this.pager.scrolling = (n != 0);
    }

    @Override
    public final void onPageScrolled(final int n, final float n2, final int n3) {
        if (n2 > 0.0f) {
            this.pager.scrolling = true;
        }
    }

    @Override
    public final void onPageSelected(final int n) {
        this.pager.updateArrowVisibility(n);
        if (this.pager.selectionListener != null) {
            final ViewModel itemForView = ArrowViewPager.getItemForView(this.pager.pager);
            this.pager.selectionListener.onItemSelected(n, this.pager.pageChangeSource, itemForView);
        }
        // Reset after reporting, so a later selection that no arrow or swipe started is reported
        // as PROGRAMMATIC.
        this.pager.pageChangeSource = PageChangeSource.PROGRAMMATIC;
    }
}

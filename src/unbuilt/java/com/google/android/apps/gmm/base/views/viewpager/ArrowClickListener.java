/*
 * Turns a click on either arrow view of the owning ArrowViewPager into a one-page step backward or
 * forward.
 */
package com.google.android.apps.gmm.base.views.viewpager;

import android.view.View;

final class ArrowClickListener implements View.OnClickListener
{
    final ArrowViewPager pager;

    public ArrowClickListener(final ArrowViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onClick(final View view) {
        // Views are compared by identity, so a click from any other view does nothing.
        if (view == this.pager.previousArrow) {
            this.pager.showPreviousPage();
        }
        if (view == this.pager.nextArrow) {
            this.pager.showNextPage();
        }
    }
}

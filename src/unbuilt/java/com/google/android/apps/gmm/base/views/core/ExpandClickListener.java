/*
 * Click listener that flips its ExpandableTextView between expanded and collapsed on each click;
 * while expansionLocked is set, the view's setter ignores the flip.
 */
package com.google.android.apps.gmm.base.views.core;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
    final ExpandableTextView textView;
    public ExpandClickListener(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.textView.setExpanded$ar$ds(!this.textView.expanded);
    }
}

package com.google.android.libraries.navigation.internal.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

// Smooth scroller that aligns the target view with the top of the list.
final class NoSnapLayoutManager extends LinearSmoothScroller {

    public NoSnapLayoutManager(Context context) {
        super(context);
    }

    // -1 snaps the target child to the start (top) of the parent.
    @Override
    protected final int getVerticalSnapPreference() {
        // Any other value would align the target to the bottom or to the nearest edge.
        return -1;
    }
}

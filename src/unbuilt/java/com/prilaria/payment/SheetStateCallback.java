package com.prilaria.payment;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Helper class for handling sheet state changes
class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final BottomSheetBehavior<FrameLayout> behavior;
    private final ThreeDSecureSheet sheet;

    SheetStateCallback(ThreeDSecureSheet sheet, BottomSheetBehavior<FrameLayout> behavior) {
        this.sheet = sheet;
        this.behavior = behavior;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // No-op
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Any drag immediately restores the expanded state, so the user cannot drag the sheet
        // closed.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

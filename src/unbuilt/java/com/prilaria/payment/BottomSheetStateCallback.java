package com.prilaria.payment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * BottomSheetBehavior state callback that keeps the sheet expanded:
 * whenever dragging starts, the sheet is snapped back to expanded.
 */
class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    final AddCardBottomSheet sheet;

    BottomSheetStateCallback(AddCardBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Forcing the expanded state as soon as a drag starts stops the user from dragging the
        // sheet closed.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            sheet.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // no-op
    }
}

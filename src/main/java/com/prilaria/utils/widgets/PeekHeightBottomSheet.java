package com.prilaria.utils.widgets;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets: a sheet that opens at a peek height set by the subclass (often
 * its measured content height), or, with the peek height turned off, fully expanded.
 */
public class PeekHeightBottomSheet extends BottomSheetDialogFragment {

    private int peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO;
    private boolean peekHeightEnabled = true;
    private boolean draggable = true;

    @Override
    public void onStart() {
        super.onStart();
        // Subclasses may return their own BottomSheetDialog from onCreateDialog; the settings are
        // applied to whichever one is shown.
        applyToBehavior();
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        applyToBehavior();
    }

    public void setPeekHeightEnabled(boolean enabled) {
        this.peekHeightEnabled = enabled;
        applyToBehavior();
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        applyToBehavior();
    }

    public void expandSheet() {
        BottomSheetBehavior<?> behavior = getBehavior();
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /** Applies the peek height and drag settings to the sheet now shown. */
    public void initPeekHeight() {
        applyToBehavior();
    }

    /** Receives the sheet's BottomSheetBehavior state changes. */
    public interface SheetStateObserver {
        void onStateChanged(int state);
    }

    /** Reports every state change of the shown sheet; does nothing before the dialog exists. */
    public void observeSheetState(SheetStateObserver observer) {
        BottomSheetBehavior<?> behavior = getBehavior();
        if (behavior == null) {
            return;
        }
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                observer.onStateChanged(newState);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    private void applyToBehavior() {
        BottomSheetBehavior<?> behavior = getBehavior();
        if (behavior == null) {
            return;
        }
        behavior.setDraggable(draggable);
        if (peekHeightEnabled) {
            behavior.setPeekHeight(peekHeight);
        } else {
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private BottomSheetBehavior<?> getBehavior() {
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            return ((BottomSheetDialog) dialog).getBehavior();
        }
        return null;
    }

    // what EmailVerificationBottomSheet calls when its request fails
    /** Shows the message in the app's message dialog over the sheet's screen; nothing once the sheet is detached. */
    public void showErrorMessage(String message) {
        if (getContext() != null) {
            app.dialog.DialogUtils.showMessageDialog(getContext(), message);
        }
    }
}

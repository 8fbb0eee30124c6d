/*
 * Holds a bottom sheet open: as soon as the user starts dragging it, the state is set straight
 * back to expanded, so a drag cannot collapse or hide it.
 */
package com.prilaria.chat

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<View>) :
    BottomSheetBehavior.BottomSheetCallback()
{
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Slide progress is ignored; only the switch into dragging matters.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

/*
 * Allows or blocks dragging of the app bar by the constructor flag alone.
 */
package com.prilaria.categories

import com.google.android.material.appbar.AppBarLayout

class DragGate(private val isEnabled: Boolean): AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = isEnabled
}

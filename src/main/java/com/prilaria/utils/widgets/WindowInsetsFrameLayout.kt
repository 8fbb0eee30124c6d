/*
 * A FrameLayout that, when created, passes its window insets to a WindowInsetsListener built
 * around itself.
 */
package com.prilaria.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

/**
 * Attrs is non-null, so this suits creation from an XML layout.
 */
class WindowInsetsFrameLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsListener(this))
    }

}

package com.prilaria.utils.widgets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the window insets the container receives to every one of its children, not just the first
 * that consumes them, so each child can pad itself.
 */
class WindowInsetsListener(private val container: ViewGroup) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        for (index in 0 until container.childCount) {
            ViewCompat.dispatchApplyWindowInsets(container.getChildAt(index), insets)
        }
        return insets
    }
}

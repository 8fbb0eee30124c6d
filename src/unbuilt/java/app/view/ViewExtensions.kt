/*
 * Adds View and Context helpers for a pixel dimension, the theme's ripple background drawable and
 * the top cutout inset.
 */
package app.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import widget.BaseView
import widget.RippleAttributes

fun BaseView.getDimenPixelSize(id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun Context.getRippleDrawable(): Drawable? {
    val typedValue = TypedValue()
    theme.resolveAttribute(RippleAttributes.rippleBackground, typedValue, true)
    return ContextCompat.getDrawable(this, typedValue.resourceId)
}

fun BaseView.notchHeight(): Int {
    // Returns 0 when the view has no root insets, as when detached, or when there is no display
    // cutout.
    return rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
}

package app.extensions

import android.view.View

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * false hides the view (GONE), so `visible(show)` both shows and removes it from the layout.
 */
fun View.visible(isVisible: Boolean = true) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * false makes the view VISIBLE again.
 */
fun View.invisible(isInvisible: Boolean = true) {
    this.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

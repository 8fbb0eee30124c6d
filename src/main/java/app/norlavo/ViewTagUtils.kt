/*
 * Compares a view's String tag to the given text, ignoring case; null or non-String tags give
 * false.
 */
package app.norlavo

import android.view.View

fun View.hasTag(tag: String): Boolean {
    val viewTag = this.tag as? String
    return viewTag?.equals(tag, true) ?: false
}

/*
 * Lets a row holder fetch the click callback and the item at a given position.
 */
package app.ui3

import android.view.View

interface ClickableItemSource<T> {
    fun getOnItemClick(): ((View, Int, T) -> Unit)?
    fun getItemAt(position: Int): T?
}

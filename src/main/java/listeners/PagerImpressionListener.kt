package listeners

import android.view.View

/**
 * Told of the pager page that has been seen, with its position.
 */
fun interface PagerImpressionListener {
    fun onImpression(page: View, position: Int)
}

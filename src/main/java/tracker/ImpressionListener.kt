package tracker

import android.view.View

/**
 * Told of each list item that has been seen, with its adapter position.
 */
fun interface ImpressionListener {
    fun onImpression(view: View, position: Int)
}

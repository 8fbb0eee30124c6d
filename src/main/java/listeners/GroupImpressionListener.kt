package listeners

import android.view.View

/**
 * Told of each child of the tracked group that has been seen, with its index in the group.
 */
fun interface GroupImpressionListener {
    fun onImpression(child: View, index: Int)
}

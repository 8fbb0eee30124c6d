package listeners

import android.view.View

/**
 * Told when the tracked view has been seen.
 */
fun interface ViewImpressionListener {
    fun onImpression(view: View)
}

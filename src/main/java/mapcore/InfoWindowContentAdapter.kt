package mapcore

import android.view.View

/**
 * Fills a marker's info window: bindInfoWindow binds the container view to the marker's snippet,
 * createContentView gives the content used when the map asks for contents only.
 */
interface InfoWindowContentAdapter {
    fun bindInfoWindow(view: View, snippet: String?): View

    fun createContentView(): View?
}

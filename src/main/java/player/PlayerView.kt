/*
 * Contract for an embeddable player View: open a URL, configure it for tablet or not, control
 * playback and full screen, then release it.
 */
package player

import android.content.Context
import android.view.View

interface PlayerView {
    val view: View
    fun open(context: Context, url: String)
    fun configure(context: Context, isTablet: Boolean)
    fun release()
    fun play()
    fun pause()
    fun setFullScreen(isFullScreen: Boolean)
}

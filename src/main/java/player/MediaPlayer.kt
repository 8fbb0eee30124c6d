/*
 * Contract for a player backend: prepare it with buffering and ready callbacks, load a URI flagged
 * as audio or video, then control playback and expose its View.
 */
package player

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

interface MediaPlayer {
    fun prepare(context: Context?, buffering: () -> Unit, playerReady: () -> Unit)
    fun load(ctx: Context?, uriString: String, isMediaAudio: Boolean, isMediaVideo: Boolean)
    fun setPlayWhenReady(play: Boolean)
    fun pause()
    fun stop()
    fun setArtwork(context: Context, artworkAsset: () -> Drawable)
    fun getVolume(): Float
    fun getView(): View
}

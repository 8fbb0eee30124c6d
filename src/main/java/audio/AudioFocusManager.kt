package audio

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.prilaria.utils.PrilariaApp

/**
 * Holds transient audio focus for the app's own sounds (alerts, voice notes) and plays raw
 * sounds, one at a time.
 */
object AudioFocusManager {

    private var player: MediaPlayer? = null
    private var hasFocus = false
    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change == AudioManager.AUDIOFOCUS_LOSS) {
            stopPlayer()
            hasFocus = false
        }
    }

    private fun audioManager(): AudioManager =
        PrilariaApp.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Suppress("DEPRECATION")
    private fun requestFocus() {
        if (hasFocus) return
        hasFocus = audioManager().requestAudioFocus(
            focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /** Takes focus before the caller's own player starts. */
    @JvmStatic
    fun prepareForPlayback() {
        requestFocus()
    }

    /** Stops a sound this manager is playing and takes focus, so other players pause. */
    @JvmStatic
    fun stopOtherAudio() {
        stopPlayer()
        requestFocus()
    }

    /** Plays a raw resource; focus is given back and onComplete called when it ends. */
    @JvmStatic
    fun play(context: Context, rawResId: Int, onComplete: MediaPlayer.OnCompletionListener?) {
        stopPlayer()
        requestFocus()
        val mediaPlayer = MediaPlayer.create(context, rawResId) ?: return
        player = mediaPlayer
        mediaPlayer.setOnCompletionListener {
            stopPlayer()
            abandonFocus()
            onComplete?.onCompletion(it)
        }
        mediaPlayer.start()
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun abandonFocus() {
        stopPlayer()
        if (hasFocus) {
            audioManager().abandonAudioFocus(focusListener)
            hasFocus = false
        }
    }

    private fun stopPlayer() {
        player?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        player = null
    }
}

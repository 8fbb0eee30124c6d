package audio

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.prilaria.utils.PrilariaApp

/**
 * Holds transient audio focus for the app's own sounds (alerts, voice notes) and plays them, one
 * at a time: raw alert sounds, and chat voice notes by path with progress reported every 100 ms.
 */
object AudioFocusManager {

    /** Progress and end of a voice note started with play(path, callback). */
    interface PlaybackCallback {
        fun onPlaybackProgress(currentPosition: Int)
        fun onPlaybackStopped()
    }

    private var player: MediaPlayer? = null
    private var playbackCallback: PlaybackCallback? = null
    private val progressHandler = Handler(Looper.getMainLooper())
    private val progressTick = object : Runnable {
        override fun run() {
            val current = player ?: return
            if (current.isPlaying) {
                playbackCallback?.onPlaybackProgress(current.currentPosition)
                progressHandler.postDelayed(this, 100)
            }
        }
    }
    private var hasFocus = false
    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change == AudioManager.AUDIOFOCUS_LOSS) {
            val lost = playbackCallback
            stopPlayer()
            hasFocus = false
            lost?.onPlaybackStopped()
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

    /** Plays a voice note from a file path or URL, reporting progress and its end to callback. */
    @JvmStatic
    fun play(path: String, callback: PlaybackCallback?) {
        val previous = playbackCallback
        stopPlayer()
        // A callback shared by both notes is left to its caller, which has already marked the new one.
        if (previous !== callback) previous?.onPlaybackStopped()
        requestFocus()
        playbackCallback = callback
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setDataSource(path)
        mediaPlayer.setOnPreparedListener {
            it.start()
            progressHandler.post(progressTick)
        }
        mediaPlayer.setOnCompletionListener {
            val finished = playbackCallback
            stopPlayer()
            abandonFocus()
            finished?.onPlaybackStopped()
        }
        mediaPlayer.prepareAsync()
    }

    @JvmStatic
    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
        progressHandler.removeCallbacks(progressTick)
    }

    @JvmStatic
    fun resume() {
        val current = player ?: return
        requestFocus()
        current.start()
        progressHandler.post(progressTick)
    }

    /** Stops the voice note; its callback hears onPlaybackStopped. */
    @JvmStatic
    fun stop() {
        val stopped = playbackCallback
        abandonFocus()
        stopped?.onPlaybackStopped()
    }

    /** Moves the loaded voice note to positionMs. */
    @JvmStatic
    fun seekTo(positionMs: Int) {
        player?.seekTo(positionMs)
    }

    @JvmStatic
    fun isPlaying(): Boolean = player?.isPlaying == true

    /** The current player; a new idle one when nothing is loaded. */
    @JvmStatic
    fun getPlayer(): MediaPlayer = player ?: MediaPlayer().also { player = it }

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
        progressHandler.removeCallbacks(progressTick)
        player?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        player = null
        playbackCallback = null
    }
}

/*
 * Records microphone audio to a WAV file and plays a file back, keeping a seek bar, timer text and
 * play/pause icon in step. Playback needs loadAudio before play. play starts a 100 ms poll that
 * copies the player position into the seek bar, and each bar change runs updateTimer, which
 * refreshes the timer or, at the end, rewinds through resetPlayer. The widgets are read from
 * recordingView on each access, so it must be an AudioRecordView or an AudioRecordViewRevised.
 */
package app.chat

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.common.Utils
import audio.AudioFileUtils
import audio.AudioFocusManager
import com.prilaria.R
import com.prilaria.customeview.audiorecordingview.AudioRecordView
import com.prilaria.customeview.audiorecordingview.AudioRecordViewRevised
import com.prilaria.utils.FormatUtils
import cafe.adriel.androidaudiorecorder.Util
import cafe.adriel.androidaudiorecorder.model.AudioChannel
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate
import cafe.adriel.androidaudiorecorder.model.AudioSource
import omrecorder.AudioChunk
import omrecorder.OmRecorder
import omrecorder.PullTransport
import omrecorder.Recorder
import java.io.File
import java.io.IOException

class AudioPlayerController(
    private val utils: Utils,
    private var recordingView: View
) {

    private var mediaPlayer: MediaPlayer? = null
    private var recorder: Recorder? = null

    init {
        // onProgressChanged also fires for the bar updates that updateProgress and resetPlayer
        // make in code, and that is what moves the timer during playback.
        seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateTimer()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // A drag while not playing moves only the bar; the player keeps its position.
                if (isPlaying()) mediaPlayer!!.seekTo(seekBar.progress)
            }
        })
    }

    // ========== Recorder ==========
    fun startRecording() {
        // Mono 8000 Hz microphone input is written as WAV to the path AudioFileUtils gives, and
        // each call replaces the recorder reference.
        recorder = OmRecorder.wav(
            PullTransport.Default(
                Util.getMic(AudioSource.MIC, AudioChannel.MONO, AudioSampleRate.HZ_8000),
                ::onRecorderEvent
            ),
            File(AudioFileUtils.getRecordingFilePath(utils.context))
        )
        recorder?.startRecording()
    }

    fun releaseRecorderAsync() {
        // Stopping runs through Utils.runSafely, so a failure while stopping does not reach the
        // caller.
        Utils.runSafely { stopRecorderSafely() }
    }

    private fun stopRecorderSafely() {
        recorder?.stopRecording()
    }

    // Recorded chunks need no handling here
    private fun onRecorderEvent(event: AudioChunk) {
    }

    // ========== Player ==========
    @Throws(IOException::class)
    fun loadAudio(audioFilePath: String) {
        // prepare is synchronous. If setDataSource or prepare throws, mediaPlayer still holds the
        // unprepared player.
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setDataSource(audioFilePath)
        mediaPlayer?.prepare()
        mediaPlayer?.setOnCompletionListener { onPlaybackCompleted(it) }
    }

    fun play() {
        // Does nothing before loadAudio; otherwise it enables seeking and starts the progress
        // poll.
        if (mediaPlayer != null) {
            AudioFocusManager.prepareForPlayback()
            mediaPlayer!!.start()
            seekBar2.isEnabled = true
            updateProgress()
        }
    }

    fun pause() {
        if (isPlaying()) {
            mediaPlayer!!.pause()
            // While paused, the spoken description gives the total length, while the visible text
            // keeps the paused position.
            timerView.contentDescription =
                FormatUtils.formatDurationVerbose(mediaPlayer?.duration!!.toDouble())
            // Tag 0 marks the button as showing play; pause, stop and resetPlayer set it together
            // with the image and description.
            playPauseImage.tag = 0

            playPauseImage.setImageResource(R.drawable.img_play_new)
            playPauseImage.contentDescription = utils.context.getString(R.string.lbl_play_recording)
        }
    }

    fun stop() {
        // stop and release are the player's own methods, while the assignment clears the
        // controller's field so later calls see no player.
        mediaPlayer?.apply {
            try {
                stop()
            } catch (e: IllegalStateException) {
                // A player that was never prepared cannot be stopped; it is still released below.
            }
            release()
            mediaPlayer = null
            playPauseImage.tag = 0

            playPauseImage.setImageResource(R.drawable.img_play_new)
            playPauseImage.contentDescription = utils.context.getString(R.string.lbl_play_recording)
        }
    }

    /**
     * Unlike pause, this leaves the icon, timer and seek bar as they are.
     */
    fun pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer!!.pause()
        }
    }

    fun getMediaPlayer(): MediaPlayer? = mediaPlayer

    fun getDuration(): Int = mediaPlayer?.duration ?: 0

    fun getRecorder(): Recorder? = recorder

    fun isPlaying(): Boolean {
        return mediaPlayer != null && mediaPlayer!!.isPlaying
    }

    // ========== UI Helpers ==========
    private val playPauseImage: ImageView
        get() = when (recordingView) {
            is AudioRecordView -> (recordingView as AudioRecordView).playPauseImageView
            else -> (recordingView as AudioRecordViewRevised).playPauseImageView
        }

    /**
     * Any view that is not an AudioRecordView is cast to AudioRecordViewRevised, as in the other
     * widget getters, so another view type throws ClassCastException.
     */
    private val timerView: TextView
        get() = when (recordingView) {
            is AudioRecordView -> (recordingView as AudioRecordView).timerTextView
            else -> (recordingView as AudioRecordViewRevised).timerTextView
        }

    private val seekBar2: SeekBar
        get() = when (recordingView) {
            is AudioRecordView -> (recordingView as AudioRecordView).seekBar
            else -> (recordingView as AudioRecordViewRevised).seekBar
        }

    /**
     * Re-posts itself every 100 ms on the main looper; the first tick that finds the player not
     * playing ends the chain.
     */
    private fun updateProgress() {
        mediaPlayer?.let { mp ->
            seekBar2.progress = mp.currentPosition
            if (mp.isPlaying) {
                Handler(Looper.getMainLooper()).postDelayed({ updateProgress() }, 100)
            }
        }
    }

    fun updateTimer() {
        mediaPlayer?.let { mp ->
            val currentPos = mp.currentPosition
            val duration = mp.duration

            // Example: with a duration of 5000 ms, a position of 5000 rewinds and resets the UI;
            // earlier positions update the text only while playing.
            if (currentPos >= duration) {
                resetPlayer()
            } else if (mp.isPlaying) {
                mediaPlayer?.currentPosition?.toDouble()?.let { FormatUtils.formatDuration(it) }
                    ?.let { timerView.text = it }
                timerView.contentDescription =
                    FormatUtils.formatDurationVerbose(mediaPlayer?.currentPosition!!.toDouble())
            }
        }
    }

    /**
     * Needs a loaded player and is reached from updateTimer and from completion. Setting progress
     * to 0 last re-enters updateTimer, which, for a non-empty file, finds the player paused before
     * the end and changes nothing.
     */
    private fun resetPlayer() {
        seekBar2.isEnabled = false
        mediaPlayer!!.apply {
            pause()
            seekTo(0)
        }
        playPauseImage.tag = 0

        playPauseImage.setImageResource(R.drawable.img_play_new)
        playPauseImage.contentDescription = utils.context.getString(R.string.lbl_play_recording)
        timerView.text = FormatUtils.formatDuration(mediaPlayer?.duration!!.toDouble())
        timerView.contentDescription =
            FormatUtils.formatDurationVerbose(mediaPlayer?.duration!!.toDouble())
        seekBar2.progress = 0
    }

    private fun onPlaybackCompleted(mp: MediaPlayer) {
        resetPlayer()
    }

    fun setRecorder(recorder: Recorder?) {
        this.recorder = recorder
    }
}

package com.prilaria.customeview.audiorecordingview

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.prilaria.R

/**
 * The chat composer: a message field with attach, record and send controls. Recording swaps the
 * row for a running timer with stop and cancel; a finished recording shows play/pause, a seek bar,
 * its length, delete and an audio send button. The host does the recording and playback through
 * [RecordingListener]; this view only switches its controls and tells the host what was pressed.
 */
class AudioRecordViewRevised @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface RecordingListener {
        /** The user stopped a running recording; the host finishes it. */
        fun onStart()
        fun onPlayPause(play: Boolean)
        fun onCancel()
        fun onAttachClick()
        fun onRecordingStarted()
        fun onRecordPressed()
        /** The running or finished recording was thrown away. */
        fun onRecordingStopped()
    }

    private enum class State { COMPOSING, RECORDING, RECORDED }

    val messageView: EditText = EditText(context).apply { id = R.id.etMessage; hint = "" }
    val moreActionView: ImageView = icon(R.id.ivMoreAction, R.drawable.ic_chat_more)
    private val attachView: ImageView = icon(R.id.ivAttach, R.drawable.ic_chat_attach)
    private val recordView: ImageView = icon(R.id.ivRecord, R.drawable.ic_chat_record)
    val sendView: ImageView = icon(R.id.ivSend, R.drawable.ic_chat_send)

    private val recordingTimer: TextView = TextView(context)
    private val stopView: ImageView = icon(R.id.ivStopRecording, R.drawable.ic_chat_control)
    private val cancelView: ImageView = icon(R.id.ivCancelRecording, R.drawable.ic_chat_control)

    val playPauseImageView: ImageView = icon(R.id.ivPlayPause, R.drawable.img_play_new).apply { tag = 0 }
    val playPauseButton: FrameLayout = FrameLayout(context).apply { addView(playPauseImageView) }
    val seekBar: SeekBar = SeekBar(context).apply { isEnabled = false }
    val timerTextView: TextView = TextView(context)
    private val deleteView: ImageView = icon(R.id.ivDeleteRecording, R.drawable.ic_chat_control)
    val sendViewAudio: ImageView = icon(R.id.ivSendAudio, R.drawable.ic_chat_send)

    private val composingRow = row(moreActionView, attachView, messageView, recordView, sendView)
    private val recordingRow = row(cancelView, recordingTimer, stopView)
    private val recordedRow = row(deleteView, playPauseButton, seekBar, timerTextView, sendViewAudio)

    private var listener: RecordingListener? = null
    private var activity: Activity? = null
    private var deviceWidth = 0
    private var state = State.COMPOSING
    private var recordingStartedAt = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (state != State.RECORDING) return
            recordingTimer.text = formatElapsed(SystemClock.elapsedRealtime() - recordingStartedAt)
            postDelayed(this, 1000)
        }
    }

    init {
        (messageView.layoutParams as LinearLayout.LayoutParams).weight = 1f
        (recordingTimer.layoutParams as LinearLayout.LayoutParams).weight = 1f
        (seekBar.layoutParams as LinearLayout.LayoutParams).weight = 1f
        addView(composingRow)
        addView(recordingRow)
        addView(recordedRow)

        attachView.setOnClickListener { listener?.onAttachClick() }
        recordView.setOnClickListener {
            listener?.onRecordPressed()
            showState(State.RECORDING)
            recordingStartedAt = SystemClock.elapsedRealtime()
            post(tick)
            listener?.onRecordingStarted()
        }
        stopView.setOnClickListener {
            showState(State.RECORDED)
            listener?.onStart()
        }
        cancelView.setOnClickListener { discard() }
        deleteView.setOnClickListener { discard() }
        // Tag 0 means the button shows "play"; the host swaps the icon and tag as playback runs.
        playPauseButton.setOnClickListener { listener?.onPlayPause(playPauseImageView.tag == 0) }
        showState(State.COMPOSING)
    }

    fun setRecordingListener(listener: RecordingListener?) {
        this.listener = listener
    }

    fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    fun setDeviceWidth(width: Int) {
        deviceWidth = width
        // The message field takes at most two thirds of the screen so the controls stay visible.
        messageView.maxWidth = width * 2 / 3
    }

    fun setChatEnabled(enabled: Boolean) {
        for (v in listOf(messageView, attachView, recordView, sendView, moreActionView)) {
            v.isEnabled = enabled
            v.alpha = if (enabled) 1f else 0.4f
        }
    }

    fun hasRecording(): Boolean = state == State.RECORDED

    fun resetRecording() {
        seekBar.progress = 0
        seekBar.isEnabled = false
        timerTextView.text = ""
        showState(State.COMPOSING)
    }

    private fun discard() {
        resetRecording()
        listener?.onRecordingStopped()
    }

    private fun showState(newState: State) {
        state = newState
        composingRow.visibility = if (newState == State.COMPOSING) View.VISIBLE else View.GONE
        recordingRow.visibility = if (newState == State.RECORDING) View.VISIBLE else View.GONE
        recordedRow.visibility = if (newState == State.RECORDED) View.VISIBLE else View.GONE
        if (newState == State.RECORDING) recordingTimer.text = formatElapsed(0)
    }

    private fun formatElapsed(millis: Long): String {
        val seconds = millis / 1000
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    private fun icon(viewId: Int, picture: Int): ImageView {
        val size = (40 * resources.displayMetrics.density).toInt()
        return ImageView(context).apply {
            id = viewId
            layoutParams = LinearLayout.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(picture)
        }
    }

    private fun row(vararg views: View): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        for (v in views) {
            if (v.layoutParams == null) {
                v.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            addView(v)
        }
    }
}

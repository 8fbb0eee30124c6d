package com.prilaria.customeview.audiorecordingview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.prilaria.R

/**
 * The earlier voice-note player row: play/pause, a seek bar and the time. AudioPlayerController
 * drives it the same way as [AudioRecordViewRevised]'s player controls.
 */
class AudioRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val playPauseImageView: ImageView = ImageView(context).apply {
        id = R.id.ivPlayPause
        tag = 0
        setImageResource(R.drawable.img_play_new)
    }
    val seekBar: SeekBar = SeekBar(context).apply { isEnabled = false }
    val timerTextView: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(playPauseImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(timerTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}

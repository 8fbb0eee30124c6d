package com.prilaria.chat

import android.widget.SeekBar
import com.prilaria.bean.chatMessages.Messages
import audio.AudioFocusManager

/**
 * Maps seek bar percentages to player positions for one message, whose totalDuration is in
 * seconds.
 */
class AudioSeekListener(

    private val messageObj: Messages,
    private val adapter: MessagesAdapter

) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags seek. Progress set from playback callbacks arrives with fromUser false
        // and does not send the player back.
        if (fromUser) {

            // Example: totalDuration 60 and progress 25 give 60 * 0.25 * 1000 = 15000 ms.
            AudioFocusManager.seekTo(
                (messageObj.totalDuration * progress.toDouble() / 100.0 * 1000).toInt()
            )

            // The time text follows the drag only during playback; while paused, only the player
            // position changes.
            if (AudioFocusManager.isPlaying()) {
                val newProgress = (messageObj.totalDuration * progress * 1000.00 / 100.00).toInt()
                adapter.updateAudioProgressAt(newProgress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

}

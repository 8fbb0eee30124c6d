package com.prilaria.customeview.audiorecordingview

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.binding.ChatContainerBinding
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AudioRecordViewRevisedTest {

    @Test
    fun recordStopPlayAndDeleteReachTheHost() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prilaria)
        val view = ChatContainerBinding.bind(LayoutInflater.from(context).inflate(R.layout.chat_container, null)).recordingView
        val calls = mutableListOf<String>()
        view.setRecordingListener(object : AudioRecordViewRevised.RecordingListener {
            override fun onStart() { calls += "finish" }
            override fun onPlayPause(play: Boolean) { calls += "play=$play" }
            override fun onCancel() { calls += "cancel" }
            override fun onAttachClick() { calls += "attach" }
            override fun onRecordingStarted() { calls += "started" }
            override fun onRecordPressed() { calls += "record" }
            override fun onRecordingStopped() { calls += "discard" }
        })

        view.findViewById<View>(R.id.ivRecord)!!.performClick()
        view.findViewById<View>(R.id.ivStopRecording)!!.performClick()
        assertTrue(view.hasRecording())
        assertEquals(View.VISIBLE, view.playPauseButton.visibility)
        view.playPauseButton.performClick()
        view.findViewById<View>(R.id.ivDeleteRecording)!!.performClick()

        assertEquals(listOf("record", "started", "finish", "play=true", "discard"), calls)
        assertFalse(view.hasRecording())
        assertEquals(View.VISIBLE, view.messageView.visibility)
    }
}

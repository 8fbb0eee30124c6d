package com.prilaria.shop

import android.app.Activity
import android.content.Intent
import android.view.TextureView
import android.view.ViewGroup
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.customeview.TwitterVideoView.VideoPlayerView
import com.prilaria.utils.PrilariaApp
import core.IntentKeys
import core.VideoData
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The full-screen video (nothing built opens it: opened with the extra its code reads), which plays the video's URL
 * at the position handed in, downloads it and goes on from the local copy, and hands the video back on close.
 */
@RunWith(RobolectricTestRunner::class)
class ViewVideoFullActivityTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private val clip = ByteArray(2048) { it.toByte() }
    /** The download's requests (OkHttp's); the player asks for the same URL on its own. */
    private val downloads = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<ViewVideoFullActivity>? = null
    /** Holds the download's answer until the test has seen the remote stream play. */
    private val answerDownload = CountDownLatch(1)

    @After
    fun close() {
        answerDownload.countDown()
        controller?.pause()?.stop()?.destroy()
    }

    private fun open(code: Int): ViewVideoFullActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.getHeader("User-Agent").orEmpty().startsWith("okhttp")) {
                    downloads.add(request.path!!)
                    answerDownload.await(20, TimeUnit.SECONDS)
                }
                return MockResponse().setResponseCode(code).setBody(Buffer().write(clip))
            }
        }
        val video = VideoData().apply { url = api.server.url("/media/clip.mp4").toString(); isInline = true; seekPosition = 1500 }
        val intent = Intent(app, ViewVideoFullActivity::class.java).putExtra(IntentKeys.EXTRA_VIDEO_DATA, video)
        return Robolectric.buildActivity(ViewVideoFullActivity::class.java, intent).setup().also { controller = it }.get()
    }

    private fun player(activity: ViewVideoFullActivity) =
        (ViewVideoFullActivity::class.java.getDeclaredField("videoView").apply { isAccessible = true }.get(activity) as VideoPlayerView).player

    private fun playing(activity: ViewVideoFullActivity) = player(activity).currentMediaItem!!.localConfiguration!!.uri.toString()

    private fun closeAndResult(activity: ViewVideoFullActivity): VideoData {
        ScreenKit.tap(activity.findViewById<android.view.View>(R.id.llClose)!!)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getSerializableExtra(IntentKeys.EXTRA_VIDEO_RESULT) as VideoData
    }

    @Test
    fun playsTheVideoThenItsDownloadedCopyAndHandsItBackOnClose() {
        val activity = open(200)
        val remote = api.server.url("/media/clip.mp4").toString()

        val container = activity.findViewById<ViewGroup>(R.id.llContainerMain)!!
        assertTrue(container.getChildAt(0) is TextureView)
        assertEquals(remote, playing(activity))
        assertEquals(1500L, player(activity).currentPosition)
        assertTrue(player(activity).playWhenReady)
        answerDownload.countDown()

        val local = File(app.filesDir, "cache/media/clip.mp4")
        ScreenKit.awaitMain { playing(activity).takeIf { it == local.path } }
        assertEquals(listOf("/media/clip.mp4"), downloads)
        assertArrayEquals(clip, local.readBytes())

        val result = closeAndResult(activity)
        assertEquals(local.path, result.url)
        assertFalse(result.isInline)
        assertEquals(1500L, result.seekPosition)
    }

    @Test
    fun theDownloadedCopyGoesOnWhereTheViewerIs() {
        val activity = open(200)
        player(activity).seekTo(4000)
        answerDownload.countDown()

        val local = File(app.filesDir, "cache/media/clip.mp4")
        ScreenKit.awaitMain { playing(activity).takeIf { it == local.path } }
        assertEquals(4000L, player(activity).currentPosition)
        assertEquals(4000L, closeAndResult(activity).seekPosition)
    }

    @Test
    fun aRefusedDownloadLeavesTheRemoteStream() {
        val activity = open(404)
        val remote = api.server.url("/media/clip.mp4").toString()

        ScreenKit.awaitMain { downloads.takeIf { it.isNotEmpty() } }
        answerDownload.countDown()
        repeat(20) { ScreenKit.idle(); Thread.sleep(25) }

        assertEquals(remote, playing(activity))
        assertFalse(File(app.filesDir, "cache/media/clip.mp4").exists())
        assertEquals(remote, closeAndResult(activity).url)
    }
}

package norlavo

import data.repo.takeRequestIdling
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.core.ServerZone
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NorlaVoPluginTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun pluginStartsRecordingAndTagsEventsWithTheReplayId() {
        server.enqueue(MockResponse().setBody("{\"code\":200}"))
        val amplitude = Amplitude(
            Configuration(
                apiKey = "test-key",
                context = RuntimeEnvironment.getApplication(),
                serverUrl = server.url("/2/httpapi").toString(),
                flushQueueSize = 1,
                flushIntervalMillis = 100,
                // Apart from the default instance that PrilariaApp's start builds in the background.
                instanceName = "norlavo-test",
            ),
        )
        runBlocking { amplitude.isBuilt.await() }
        val plugin = NorlaVoPlugin(sampleRate = 1.0, remoteConfigEnabled = false)
        amplitude.add(plugin)

        amplitude.track("order.placed")
        amplitude.flush()

        val request = server.takeRequestIdling()
        assertNotNull("nothing reached the server", request)
        val body = request!!.body.readUtf8()
        assertTrue(body, body.contains("\"[Amplitude] Session Replay ID\":\"${amplitude.getDeviceId()}\\/${amplitude.sessionId}\""))
        assertTrue(plugin.isRecording())
    }

    @Test
    fun stopEndsTheRecordingOnceAndStartResumesIt() {
        val replay = SessionReplay(
            "test-key", RuntimeEnvironment.getApplication(), "device-1", 12L, false, 1.0, null, false,
            ServerZone.US, null, null, null, PrivacyConfig(), "test", true, null,
        )
        assertEquals(mapOf("[Amplitude] Session Replay ID" to "device-1/12"), replay.getNorlaVoProperties())

        replay.stop()
        replay.stop()
        assertFalse(replay.core.isStarted)
        assertTrue(replay.getNorlaVoProperties().isEmpty())

        replay.start()
        assertTrue(replay.shouldRecord())
    }
}

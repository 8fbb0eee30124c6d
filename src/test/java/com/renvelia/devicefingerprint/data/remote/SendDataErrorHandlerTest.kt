package com.renvelia.devicefingerprint.data.remote

import com.renvelia.devicefingerprint.DeviceFingerprintService
import com.renvelia.devicefingerprint.models.EncryptedLocalSignals
import com.renvelia.devicefingerprint.models.SendDataCallback
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class SendDataErrorHandlerTest {
    private val server = MockWebServer()
    private val errors = mutableListOf<Triple<String?, String, Exception?>>()
    private val callback = object : SendDataCallback {
        override fun onSuccess(payload: String?) {}
        override fun onError(message: String?, error: String, exception: Exception?) {
            errors += Triple(message, error, exception)
        }
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun rejectedLocalSignalsReachTheCallbackWithTheHttpCode() {
        server.enqueue(MockResponse().setResponseCode(503))
        server.start()
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(DeviceFingerprintService::class.java)

        val failure = runCatching {
            runBlocking { api.postLocalSignals(EncryptedLocalSignals("s", "k", "iv"), server.url("/hook").toString()) }
        }.exceptionOrNull()!!
        SendDataErrorHandler(callback).handle(failure)

        assertEquals("/hook", server.takeRequest().path)
        assertEquals("503", errors.single().second)
        assertSame(failure, errors.single().third)
    }

    @Test
    fun eachFailureKindGetsItsOwnErrorTypeAndUnknownOnesAreWrapped() {
        val handler = SendDataErrorHandler(callback)
        val unknown = IllegalStateException("boom")
        handler.handle(ConnectException())
        handler.handle(unknown)

        assertNotEquals(errors[0].second, errors[1].second)
        assertSame(unknown, errors[1].third!!.cause)
        SendDataErrorHandler(null).handle(unknown)
        assertEquals(2, errors.size)
    }
}

package com.prilaria.utils.analytics.errorlogging

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Error reports the app files with Sentry: captured before sending, nothing leaves the test. */
@RunWith(RobolectricTestRunner::class)
class SentryErrorReporterTest {
    private val events = mutableListOf<SentryEvent>()

    private fun startSentry() = Sentry.init { options ->
        options.dsn = "http://key@localhost:1/1"
        options.beforeSend = SentryOptions.BeforeSendCallback { event, _ -> events += event; null }
    }

    @After
    fun tearDown() = Sentry.close()

    @Test
    fun httpErrorIsGroupedByItsUrlWithIdsHidden() {
        startSentry()
        val info = HttpErrorInfo.Builder().httpCode(500).url("https://api.service.example/v6/orders/123456/items/b123456?x=1").build()

        SentryErrorReporter().logHttpError(info)

        val event = events.single()
        assertEquals(listOf("https://api.service.example/v6/orders/{id}/items/b123456"), event.fingerprints)
        assertEquals("Core", event.getExtra(ApiError.KEY_API))
    }

    @Test
    fun caughtErrorCarriesItsExtrasAndTags() {
        startSentry()

        SentryErrorReporter().logCaughtError("payment failed", listOf(android.util.Pair("order", "7")), listOf(android.util.Pair("flow", "m4b")))

        val event = events.single()
        assertEquals("true", event.getTag(ErrorReporter.TAG_CAUGHT_ERROR))
        assertEquals("7", event.getExtra("order"))
        assertEquals("m4b", event.getTag("flow"))
        assertEquals(listOf("payment failed"), event.fingerprints)
    }
}

package com.prilaria.analytics.internal.workmanager

import analyticsapi.AnalyticsApiClient
import analyticsdata.EventStatus
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.prilaria.analytics.internal.data.AnalyticsDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MboSyncWorkerTest {
    private val server = MockWebServer()
    private val context get() = RuntimeEnvironment.getApplication()
    private val database get() = AnalyticsDatabase.getDatabase(context)

    @Before
    fun setUp() {
        server.start()
        AnalyticsApiClient.baseUrl = server.url("/").toString()
        database.openHelper.writableDatabase.execSQL("DELETE FROM analytics_events")
        listOf("shop_opened", "cart_viewed", "order_placed").forEachIndexed { i, name ->
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO analytics_events (eventName, sessionId, properties, status, timestamp) VALUES (?, ?, ?, ?, ?)",
                arrayOf(name, "s-1", "{\"shop_id\":7}", EventStatus.PENDING.name, 1000L + i),
            )
        }
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun storedStatuses(): List<String> =
        database.openHelper.readableDatabase.query("SELECT status FROM analytics_events").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    private fun runWorker(): ListenableWorker.Result = runBlocking {
        TestListenableWorkerBuilder<MboSyncWorker>(context)
            .setInputData(workDataOf("batch_size" to 2))
            .build()
            .doWork()
    }

    @Test
    fun sendsStoredEventsInBatchesAndDeletesWhatTheServerTook() {
        repeat(2) { server.enqueue(MockResponse().setResponseCode(200)) }

        assertEquals(ListenableWorker.Result.success(), runWorker())

        val first = server.takeRequest()
        assertEquals("/events", first.path)
        val body = first.body.readUtf8()
        assertTrue(body, body.contains("\"eventName\":\"shop_opened\"") && body.contains("\"shop_id\":7"))
        assertTrue(server.takeRequest().body.readUtf8().contains("order_placed"))
        assertEquals(2, server.requestCount)
        assertEquals(emptyList<String>(), storedStatuses())
    }

    @Test
    fun keepsEventsTheServerRefusedAsFailed() {
        repeat(2) { server.enqueue(MockResponse().setResponseCode(500)) }

        assertEquals(ListenableWorker.Result.success(), runWorker())

        assertEquals(List(3) { EventStatus.FAILED.name }, storedStatuses())
    }
}

/*
 * Sends locally stored analytics events to the backend as background work. doWork reads a batch
 * size from its input, then sends FAILED events first and PENDING events second, in chunks, one
 * after another. Each chunk is deleted from the database when the server answers successfully, and
 * marked FAILED otherwise so a later run sends it again. An IOException that reaches doWork asks
 * WorkManager to retry, and any other exception ends the work as failed.
 */
package com.prilaria.analytics.internal.workmanager

import analyticsapi.AnalyticsApiClient
import analyticsapi.AnalyticsApiService
import analyticsapi.createEventsRequest
import analyticsdata.AnalyticsEvent
import analyticsdata.EventStatus
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.prilaria.analytics.internal.data.AnalyticsDatabase
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MboSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    /*
     * This is basically a background work.
     * It gathers the failed and pending events not synced yet and tries to sync them to backend.
     * It doesn't have much of the business logic
     */
    private var batchSize: Int = 20
    private val apiService: AnalyticsApiService = AnalyticsApiClient.instance.service()
    private val eventDao = AnalyticsDatabase.getDatabase(appContext).eventDao()

    companion object {
        private const val EXTRA_BATCH_SIZE = "batch_size"
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        return@withContext try {
            // The default is 20 when the key is missing. A value of 0 makes chunked throw
            // IllegalArgumentException, which ends in Result.failure().
            batchSize = inputData.getInt(EXTRA_BATCH_SIZE, 20)
            // FAILED runs before PENDING, so a PENDING batch that fails in this run becomes FAILED
            // but is not sent again until the next run.
            syncEvents(EventStatus.FAILED)
            syncEvents(EventStatus.PENDING)
            Result.success()
        } catch (e: IOException) {
            Result.retry()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    private suspend fun sendBatchToServer(batch: List<AnalyticsEvent>) {
        try {
            val response = apiService.sendEvents(createEventsRequest(batch))
            if (response.isSuccessful) eventDao.deleteEvents(batch) // Success - delete batch
            else eventDao.updateStatus(batch, EventStatus.FAILED) // Failure - update status
        } catch (e: Exception) {
            eventDao.updateStatus(batch, EventStatus.FAILED) // Exception - update status
        }
    }

    private suspend fun syncEvents(status: EventStatus) {
        // Batches go out one by one; for example, 45 events with a batch size of 20 become chunks
        // of 20, 20 and 5.
        eventDao.getEventsByStatus(status).chunked(batchSize).forEach { sendBatchToServer(it) }
    }
}

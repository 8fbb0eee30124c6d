package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import com.renvelia.devicefingerprint.models.devicedataholder.AppSetId
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.google.android.gms.appset.AppSet
import kotlinx.coroutines.tasks.await

/**
 * Retrieves the app set ID provided by Google Play Services.
 */
class AppSetIdProvider(val context: Context) {


    /**
     * Any failure while awaiting the Play Services task, such as services being unavailable, is
     * logged and yields an empty AppSetId.
     */
    suspend fun getAppSetId(): AppSetId {
        // Created outside runCatching, so an exception here reaches the caller.
        val client = AppSet.getClient(context)
        return runCatching {
            val appSetIdInfo = client.appSetIdInfo.await()
            appSetIdInfo.let {
                AppSetId(it.id, it.scope)
            }
        }.onFailure { CrashReporter.logCrash(it) }.getOrElse { AppSetId() }
    }
}

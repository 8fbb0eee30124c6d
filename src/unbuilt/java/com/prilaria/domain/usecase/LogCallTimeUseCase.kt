package com.prilaria.domain.usecase

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repository.OrderRepository
import util.formatDate
import util.parseDate
import java.util.Date

/** Logs call time for orders
 * Call times are sent to the API when the host lifecycle is started. Before sending, the call
 * time is written to shared preferences; the entry is removed once the request succeeds, so
 * entries left behind can be resent later.
 */
class LogCallTimeUseCase(private val orderRepo: OrderRepository,
                         private val localeStorage: SharedPreferences) {

    companion object{
        private const val KEY_PREFERENCES_PREFIX = "log_call_"
    }

    /** Logs call time
     * @param orderId of order that is requesting call
     * @param lifecycle whose start triggers the logging
     */
    fun logCallTime(orderId: String, lifecycle: Lifecycle) {
        // Each call gets its own scope, which is cancelled after one send or on destroy.
        val localScope = CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        })
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                localScope.launch {
                    logCallTimeSuspend(orderId)
                    // Launching in a cancelled scope starts nothing, so later starts do not log
                    // again.
                    localScope.cancel()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                localScope.cancel()
            }
        })
    }

    /** Logs call time
     * @param orderId of order for which call is logged for
     * @param date of call (defaults to current date)
     */
    internal suspend fun logCallTimeSuspend(orderId: String, date: Date = Date()) {
        // An empty orderId stores and sends nothing.
        if (orderId.isEmpty()) return
        // The key is the prefix, the orderId, "__" and the date to the second. An orderId
        // containing "__" breaks parsing in the resend path, and two calls in the same second
        // share one key.
        val prefKey = "${KEY_PREFERENCES_PREFIX}${orderId}__${date.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ")}"
        // The entry is written before the request so that a failed or interrupted request leaves
        // it for resending.
        localeStorage.edit().putString(prefKey, date.time.toString()).apply()

        val result = orderRepo.postCallTime(orderId, date).first()
        if (result.isSuccess) {
            result.data
            // The entry is kept on failure.
            localeStorage.edit().remove(prefKey).apply()
        }
    }

    /** Resends failed log call requests.
     * Call will be scheduled to be resent when lifecycle is started
     * @param lifecycle under which the log call should be resent
     */
    fun resendFailedLoggedCallTimes(lifecycle: Lifecycle){
        val localScope = CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        })
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                localScope.launch {
                    val unFormattedLoggedCalls = localeStorage.getAll().let { allPreferences ->
                        allPreferences.filterKeys { key -> key.startsWith(KEY_PREFERENCES_PREFIX) }
                    }
                    unFormattedLoggedCalls.forEach { entry ->
                        val orderId = entry.key.substring(
                            KEY_PREFERENCES_PREFIX.length, entry.key.indexOf("__")
                        )
                        // A date that cannot be parsed is skipped, and its entry stays stored.
                        val date = entry.key.substring(entry.key.indexOf("__")+2)
                            .parseDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ")

                        if (date != null){
                            // The original date rebuilds the same key, so a success removes this
                            // entry.
                            logCallTimeSuspend(orderId, date)
                        }
                    }
                    localScope.cancel()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                localScope.cancel()
            }
        })
    }

}

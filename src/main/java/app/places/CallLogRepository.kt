package app.places

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.service.SubOrderRepository
import app.util.time.formatDate
import app.util.time.parseDate
import com.prilaria.appmodel.ContactType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CallLogRepository(
    private val orderRepo: SubOrderRepository,
    private val localeStorage: SharedPreferences,
) {

    /**
     * Logs the call time of the order once the lifecycle starts.
     *
     * @param orderId order id
     */
    fun logCallTimeWhenStarted(orderId: String, lifecycle: Lifecycle) {
        // This scope is cancelled on destroy or after the first launch finishes. A later onStart
        // launches into a cancelled scope and does nothing, so each call logs at most once.
        val scope = CoroutineScope(Dispatchers.IO + LogCallErrorHandler())

        lifecycle.addObserver(
            object : DefaultLifecycleObserver {

                /**
                 * clear up all running coroutines
                 */
                override fun onDestroy(owner: LifecycleOwner) {
                    scope.cancel()
                }

                /**
                 * logs the call time, then cancels the scope
                 */
                override fun onStart(owner: LifecycleOwner) {
                    scope.launch {
                        logCallTimeSuspend(orderId).also {
                            scope.cancel()
                        }
                    }
                }
            }
        )
    }


    /**
     * Stores the call time locally, sends it to the order server and
     * drops the stored entry when the request succeeds.
     *
     * @param orderId order id passed to the order server
     */
    suspend fun logCallTimeSuspend(
        orderId: String,
        date: Date = Date(),
        contactType: ContactType = ContactType.Call.instance
    ) {
        // Skipped because resend parses the order id from between the prefix and "__".
        if (orderId.isEmpty()) return

        // The key is "log_call_" plus orderId, "__", then the time to the second, for example
        // "log_call_42__<time>". Two calls for one order in the same second share a single entry.
        val key = "log_call_${orderId}__${date.formatDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ")}"
        // The entry is stored before the request, so a failed or interrupted request leaves it for
        // resendFailedLoggedCallTimes.
        localeStorage.edit {
            putString(key, date.time.toString())
        }

        // Only the request's result is used (the flow opens with none), and the entry is removed
        // only when it succeeds.
        orderRepo.logCallTime(orderId, date, contactType).first { !it.isNone }.run {
            if (isSuccess) {
                localeStorage.edit {
                    remove(key)
                }
            }
        }
    }


    // region resend failed requests

    fun resendFailedLoggedCallTimes(lifecycle: Lifecycle) {
        val scope = CoroutineScope(Dispatchers.IO + ResendErrorHandler())

        lifecycle.addObserver(
            object : DefaultLifecycleObserver {

                /**
                 * clear up all running coroutines
                 */
                override fun onDestroy(owner: LifecycleOwner) {
                    scope.cancel()
                }

                /**
                 * retries the stored call times, then cancels the scope
                 */
                override fun onStart(owner: LifecycleOwner) {
                    scope.launch {
                        // need to filter entries by prefix before iterating them
                        val filteredLogCallEntries = localeStorage.all.entries.filter { (key, _) ->
                            key.startsWith("log_call_")
                        }

                        // iterate through filtered list and try log call time again
                        filteredLogCallEntries.forEach { (key, _) ->
                            val orderId = key.substring(9, key.indexOf("__"))
                            // The 9-character "log_call_" prefix is skipped. The order id runs to
                            // the first "__", so ids containing "__" are split wrongly.
                            val dateTime = key.substring(key.indexOf("__") + 2)

                            // Unparsable times are skipped and stay stored. A retry rebuilds the
                            // same key, so a failing entry is overwritten, not duplicated. The
                            // retry always uses ContactType.Call.
                            dateTime.parseDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ")?.let { date ->
                                logCallTimeSuspend(orderId = orderId, date = date)
                            }
                        }

                        // Cancelling after one pass means later onStart events do not retry again.
                        scope.cancel()
                    }
                }
            }
        )
    }
    // endregion


    // region exception handlers

    class LogCallErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * The exception is only printed, so a failed request's stored entry remains for the next
         * resend.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    class ResendErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    // endregion
}

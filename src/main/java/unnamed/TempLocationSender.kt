/*
 * Each reportLocationInfo call launches its own coroutine on Dispatchers.Default. That coroutine
 * runs the isSaudiLocation check and, on a match, logs the form fields on Dispatchers.IO. If the
 * check throws, the same log is sent with the exception message added. The scope ends on cancel()
 * or when the owner is destroyed, and later launches do not run.
 */
package unnamed

import android.util.Pair
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prilaria.utils.analytics.errorlogging.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Sends drop-off location data to the error logging system when
 * [isSaudiLocation] flags the drop-off coordinates.
 *
 * Lifecycle-aware: automatically cancels pending work when the owner is destroyed.
 */
internal class TempLocationSender(
    lifecycleOwner: LifecycleOwner,
    private val errorReporter: ErrorReporter)
{
    /**
     * The SupervisorJob keeps one failed report from cancelling the scope and the reports still
     * running.
     */
    private val scope = CoroutineScope(SupervisorJob(null) + Dispatchers.Default)

    fun cancel() = scope.cancel()

    fun reportLocationInfo(locationInfo: DropoffLocation) {
        scope.launch {
            try {
                reportIfWrongLocation(locationInfo)
            } catch (e: Exception) {
                reportLocationError(locationInfo, e)
            }
        }
    }

    private suspend fun reportIfWrongLocation(data: DropoffLocation) {
        if (data.isSaudiLocation()) {
            reportLocationError(data = data)
        }
    }

    private suspend fun reportLocationError(
        data: DropoffLocation,
        error: Exception? = null
    ) = withContext(Dispatchers.IO) {
        val fields = buildList {
            addAll(data.toFormFields())
            // The Exception field is added only when an error with a non-null message is passed.
            // The normal path passes none.
            error?.message?.let { add(Pair("Exception", it)) }
        }

        errorReporter.logCaughtError("Wrong drop-off location detected", null, fields)
    }

    /**
     * This runs after the scope initializer above, so onDestroy always has a built scope to
     * cancel.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = cancel()
            }
        )
    }

    companion object
}

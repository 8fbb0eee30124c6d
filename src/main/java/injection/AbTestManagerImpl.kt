/*
 * Wraps an Amplitude Experiment client linked to analytics. On construction, and whenever fetch is
 * called, it builds a user from the stored or analytics user id and fetches that user's variants
 * on an IO scope. isEnabled reads the client's current variant synchronously and matches it
 * against accepted values.
 */
package injection

import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.Variant
import app.common.Utils
import com.amplitude.android.Amplitude
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AbTestManagerImpl(
    private val app: PrilariaApp,
    private val amplitude: Amplitude,
    private val objUtils: Utils,
) : AbTestManager {

    companion object {
        const val DEPLOYMENT_KEY = "YOUR_DEPLOYMENT_KEY"
    }

    private val scope = CoroutineScope(Dispatchers.IO)
    private val client = Experiment.initializeWithAmplitudeAnalytics(app, DEPLOYMENT_KEY, ExperimentConfig())

    /**
     * This must stay below scope and client, because property initializers and init blocks run in
     * declaration order.
     */
    init {
        fetch()
    }

    private fun createUser(): ExperimentUser {
        // Falls back to Amplitude's user id when no user id is stored.
        val userID = if (AppPrefs.isUserIdEmpty)
            amplitude.getUserId()
        else
            AppPrefs.getUserId()

        return ExperimentUser.builder()
            .userId(userID)
            .deviceId(amplitude.getDeviceId())
            .build()
    }

    private suspend fun fetchUserExperiment(user: ExperimentUser) = suspendCancellableCoroutine { cont ->
        val future = client.fetch(user)
        // The future is polled from the IO scope every 100 ms, and a failure from get() reaches
        // the suspended caller as an exception.
        scope.launch {
            try {
                // Poll the future without blocking the coroutine's thread
                while (!future.isDone) {
                    delay(100)
                }
                cont.resume(future.get())
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }
        cont.invokeOnCancellation {
            future.cancel(true)
        }
    }

    override fun isEnabled(variantKey: String, variantValue: String): Boolean {
        val default = Variant("off")
        val variant = client.variant(variantKey, default)
        // Matching ignores case, so "Treatment" or "ON" counts as enabled. An unset flag yields
        // "off", which matches only when variantValue is "off".
        return listOf("on", "yes", "true", "treatment", variantValue).any { it.equals(variant.value, true) }
    }

    override fun fetch() {
        scope.launch {
            try {
                val usr = createUser()
                // The returned variants are discarded here, and failures are only printed, so
                // callers of fetch never see an error.
                fetchUserExperiment(usr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

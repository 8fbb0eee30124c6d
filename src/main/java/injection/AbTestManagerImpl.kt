package injection

import aa.j_2
import aa.l_2
import aa.m_2
import aa.s_2
import app.common.Utils as AppUtils
import c9.a_2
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
    private val amplitude: a_2,
    private val objUtils: AppUtils,
) : AbTestManager {

    companion object {
        const val DEPLOYMENT_KEY = "YOUR_DEPLOYMENT_KEY"
    }

    private val scope = CoroutineScope(Dispatchers.IO)
    private val client = j_2.d(app, DEPLOYMENT_KEY, l_2())

    init {
        // Fetching starts as soon as the object is built and runs in the background. isEnabled
        // does not wait for it.
        fetch()
    }

    private fun createUser(): m_2 {
        // Falls back to amplitude.B() when no user id is stored.
        val userID = if (AppPrefs.isUserIdEmpty())
            amplitude.B()
        else
            AppPrefs.getUserId()

        return m_2.s.a()
            .q(userID)
            .f(amplitude.p())
            .a()
    }

    private suspend fun fetchUserExperiment(user: m_2) = suspendCancellableCoroutine { cont ->
        val future = client.a(user)
        scope.launch {
            try {
                // Poll the future without blocking the coroutine's thread
                while (!future.isDone) {
                    delay(100)
                }
                // get() returns at once here, because the loop above waited for isDone.
                cont.resume(future.get())
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }
        // Cancelling the waiting coroutine also cancels the pending future.
        cont.invokeOnCancellation {
            future.cancel(true)
        }
    }

    override fun isEnabled(variantKey: String, variantValue: String): Boolean {
        val default = s_2("off")
        val variant = client.b(variantKey, default)
        // The match ignores case. The "off" fallback matches none of these values, so it gives
        // false.
        return listOf("on", "yes", "true", "treatment", variantValue).any { it.equals(variant.a, true) }
    }

    override fun fetch() {
        scope.launch {
            try {
                val usr = createUser()
                fetchUserExperiment(usr)
            } catch (e: Exception) {
                // Errors are only logged. A failed fetch is not retried.
                e.printStackTrace()
            }
        }
    }
}

/*
 * Keeps the current auto-assign UI state in a StateFlow and mirrors it into a fallback
 * notification. updateState derives whether the UI should show from assigning readiness, the
 * location status and the foreground flag set through setForeground, and emits only when that
 * answer changes. The onboarding counters it reads are advanced through incrementCounter. One
 * shared instance is created lazily by getOrCreate.
 */
package dispatcher

import android.app.Application
import app.common.SessionManager
import app.graphql.OneTimeEvent
import app.location4.LocationStore
import com.prilaria.utils.PrilariaApp
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

class AssigningStateHolder(
    private val context: Application,
    private val sessionManager: SessionManager,
    private val locationInfo: LocationStore
) {
    val stateFlow = MutableStateFlow<AssignmentAutoAssignUIState?>(null)
    private var isForeground: Boolean = false


    fun incrementCounter(key: String) {
        // Increment the local counter, failures are ignored
        try {
            val currentValue = sessionManager.getUniInt(key)
            val newValue = currentValue + 1
            sessionManager.saveUniInt(key, newValue)
        }
        catch (e : Throwable) {
        }
    }

    fun updateState() {
        val isLocationOnboarding = locationInfo.isLocationReady().not()
                || locationInfo.isManualPickedOnMap()
                || locationInfo.isNoLocation()
        val shouldShowAutoAssign = AssignmentManager.isAssigningReady() && isLocationOnboarding.not() && !isForeground
        val onboarding= stateFlow.value
        // Only a change in the show flag causes an emission; for example, a counter rising from 4
        // to 5 alone does not refresh the one-time events while the flag stays the same.
        if (onboarding != null ) {
            if (shouldShowAutoAssign == onboarding.isShowUiEnable) {
                return
            }
        }
        // Each onboarding event is active while its counter is below 5, so a counter at 4 still
        // shows it and one at 5 does not.
        stateFlow.tryEmit(AssignmentAutoAssignUIState(
            shouldShowAutoAssign,
            OneTimeEvent( sessionManager.getUniInt("auto_assign_onboarding") < 5),
            OneTimeEvent(sessionManager.getUniInt("auto_assign_center_notification") < 5),
            Date()))
        if (shouldShowAutoAssign) {
            AssignmentManager.showAutoAssignFallbackNotification(
                context
            )
        } else {
            AssignmentManager.cancelAssignmentNotification(
                context
            )
        }
    }
    fun setForeground(isForeground:Boolean) {
        this.isForeground = isForeground
        updateState()
    }
    companion object {
        @Volatile
        private var instance: AssigningStateHolder? = null

        @JvmStatic
        fun getOrCreate(application: Application, sessionManager: SessionManager): AssigningStateHolder {
            // Double-checked locking on the companion; once created, later calls return the same
            // holder and ignore their arguments.
            return instance ?: synchronized(this) {
                instance ?: AssigningStateHolder(application, sessionManager, PrilariaApp.instance.locationInfo).also {
                    instance = it
                }
            }
        }
    }
}

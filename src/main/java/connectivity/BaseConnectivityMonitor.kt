/*
 * Tells registered listeners, after a delay, when the connected state has really changed. The
 * first added listener triggers onStartMonitoring and removing the last triggers onStopMonitoring.
 * Subclasses call scheduleNotify on each raw network event.
 */
package connectivity

import android.content.Context
import android.os.Handler
import android.os.Looper
import connectivity.ConnectivityObserver.Listener
import app.common.Utils
/**
 * Delay in milliseconds before a raw event is checked against the last known state.
 */
private const val NOTIFICATION_DELAY = 1500L

abstract class BaseConnectivityMonitor(private val context: Context) : ConnectivityObserver {

    private var listening = false
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableSetOf<Listener>()
    private val connectivityHelper by lazy { Utils(context) }
    /**
     * Seeded from the live network, so the first check fires only on a real change.
     */
    private var currentState: ConnectivityState = computeState()

    private fun computeState(): ConnectivityState {
        return if (connectivityHelper.isNetworkConnected) ConnectivityState.CONNECTED else ConnectivityState.DISCONNECTED
    }

    protected fun scheduleNotify() {
        // Example: a loss and regain within 1500 ms leave both delayed checks seeing CONNECTED,
        // equal to currentState, so no listener hears anything.
        handler.postDelayed({
            if (currentState != computeState()) {
                // Iterating a copy lets listeners add or remove themselves during the callback.
                for (listener in listeners.toList()) listener.onConnectivityChanged()
                currentState = computeState()
            }
        }, NOTIFICATION_DELAY)
    }

    private fun updateListening() {
        if (!listening && listeners.isNotEmpty()) {
            onStartMonitoring()
            listening = true
        } else if (listening && listeners.isEmpty()) {
            onStopMonitoring()
            listening = false
        }
    }

    override fun addListener(listener: Listener) {
        listeners.add(listener)
        updateListening()
    }

    override fun removeListener(listener: Listener) {
        listeners.remove(listener)
        updateListening()
    }

    protected abstract fun onStartMonitoring()
    protected abstract fun onStopMonitoring()
}

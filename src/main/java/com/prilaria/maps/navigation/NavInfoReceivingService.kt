/*
 * Runs a bound service that takes navigation updates over a Messenger and republishes them through
 * two process-wide state flows. onCreate first builds the TurnByTurnManager, then starts a
 * background HandlerThread whose looper backs the handler, so onBind can return that Messenger's
 * binder. Each message whose what equals MAX_LIMIT is decoded by the manager and split into the
 * current step and the first remaining step, which collectors read from the companion. onDestroy
 * stops the thread after the messages already due are handled.
 */
package com.prilaria.maps.navigation

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.android.libraries.mapsplatform.turnbyturn.TurnByTurnManager
import com.google.android.libraries.mapsplatform.turnbyturn.model.StepInfo

class NavInfoReceivingService : Service() {

    private var navInfoReader: TurnByTurnManager? = null
    private var messenger: Messenger? = null
    private var navInfoThread: HandlerThread? = null

    override fun onCreate() {
        navInfoReader = TurnByTurnManager.createInstance()
        prepareNavInfo()
    }

    override fun onBind(intent: Intent): IBinder? = messenger?.binder

    override fun onDestroy() {
        navInfoThread?.quitSafely()
        navInfoThread = null
        super.onDestroy()
    }

    private fun prepareNavInfo() {
        val handlerThread = HandlerThread("NavInfoReceivingService", 0)
        handlerThread.start()
        navInfoThread = handlerThread
        // getLooper is null only when the thread is not alive; then messenger stays null and
        // onBind returns null, so clients cannot bind.
        handlerThread.looper?.let { looper ->
            messenger = Messenger(NavInfoHandler(looper))
        }
    }

    private inner class NavInfoHandler(looper: Looper): Handler(looper) {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                MAX_LIMIT -> {
                    val receivedData = getNavInfoReader()?.readNavInfoFromBundle(msg.data)
                    // A null decode result sets both flows to null, clearing earlier steps; an
                    // empty remaining list clears only stepData.
                    getNavInfoData().value = receivedData?.currentStep
                    getStepData().value =  receivedData?.remainingSteps?.firstOrNull()
                }
            }
        }

    }

    private fun getNavInfoReader(): TurnByTurnManager? = navInfoReader

    companion object {
        const val MAX_LIMIT = 7200
        private val navInfoData = MutableStateFlow<StepInfo?>(null)
        fun getNavInfoData() = navInfoData

        private val stepData = MutableStateFlow<StepInfo?>(null)
        fun getStepData() = stepData
    }
}

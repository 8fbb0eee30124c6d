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
import rf.a_2
import sf.d_2

/**
 * Shares nav data with the rest of the app through the companion flows, so readers see the latest
 * values even without binding.
 */
class NavInfoReceivingService : Service() {

    private var navInfoReader: a_2? = null
    private var messenger: Messenger? = null

    override fun onCreate() {
        navInfoReader = a_2.createInstance()
        prepareNavInfo()
    }

    /**
     * Returns null when no looper was obtained, which leaves the service unbindable.
     */
    override fun onBind(intent: Intent): IBinder? = messenger?.binder

    private fun prepareNavInfo() {
        // Incoming messages are handled on this background thread, not on the main thread.
        val handlerThread = HandlerThread("NavInfoReceivingService", 0)
        handlerThread.start()
        handlerThread.looper?.let { looper ->
            messenger = Messenger(NavInfoHandler(looper))
        }
    }

    private inner class NavInfoHandler(looper: Looper): Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Only messages with what == MAX_LIMIT (7200) are read; every other code is ignored.
            when(msg.what) {
                MAX_LIMIT -> {
                    val receivedData = getNavInfoReader()?.readNavInfoFromBundle(msg.data)
                    getNavInfoData().value = receivedData?.b()
                    // Only the first entry is kept; a null or empty result sets the step flow to
                    // null.
                    getStepData().value =  receivedData?.g()?.firstOrNull()
                }
            }
        }

    }

    private fun getNavInfoReader(): a_2? = navInfoReader

    companion object {
        const val MAX_LIMIT = 7200
        /**
         * Held in the companion object, so values outlive any one service instance and are shared
         * by all.
         */
        private val navInfoData = MutableStateFlow<d_2?>(null)
        fun getNavInfoData() = navInfoData

        private val stepData = MutableStateFlow<d_2?>(null)
        fun getStepData() = stepData
    }
}

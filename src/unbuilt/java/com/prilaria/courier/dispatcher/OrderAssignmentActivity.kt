package com.prilaria.courier.dispatcher

import android.os.Bundle
import app.graphql.BaseActivity

/**
 * The courier's order-assignment screen. The dispatcher records every assignment id it receives
 * (lastAssignmentId) and the screen records the one it opened (lastOrderId), so a received but
 * never shown assignment can be told apart; isActive() tells whether the screen is in front.
 */
class OrderAssignmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastOrderId = lastAssignmentId
    }

    override fun onResume() {
        super.onResume()
        active = true
    }

    override fun onPause() {
        active = false
        super.onPause()
    }

    companion object {
        @Volatile
        private var active = false

        @Volatile
        private var receivedAssignmentId: String? = null

        @JvmStatic
        val lastAssignmentId: String?
            get() = receivedAssignmentId

        @JvmStatic
        var lastOrderId: String? = null
            private set

        @JvmStatic
        fun setLastAssignmentId(id: String?) {
            receivedAssignmentId = id
        }

        @JvmStatic
        fun isActive(): Boolean = active
    }
}

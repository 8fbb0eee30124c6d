/*
 * Error callback that logs one fixed debug line for any throwable passed in.
 */
package com.prilaria.courier.recruiteroffer

import app.common.Logger

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.debug("viewOrderMutation - Throwable")
    }
}

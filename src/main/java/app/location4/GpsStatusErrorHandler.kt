/*
 * An Rx error consumer for the GPS-state mutation that logs the throwable and prints its stack
 * trace.
 */
package app.location4

import app.common.eiLog
import io.reactivex.functions.Consumer

object GpsStatusErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        eiLog("tloc1 notifyAboutGpsStatusChange: rx error, response: $it")
        it.printStackTrace()
    }
}

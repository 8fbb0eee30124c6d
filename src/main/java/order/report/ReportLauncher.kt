/*
 * Sends a drop-off location report. scheduleReport runs sendReport inside Utils.runSafely, and
 * sendReport builds the DropoffLocation through ReportDataFactory. It then hands the result to a
 * TempLocationSender tied to the given lifecycle owner and error reporter. Nothing is kept between
 * calls; each report gets its own factory and sender.
 */
package order.report

import androidx.lifecycle.LifecycleOwner
import app.common.Utils
import com.prilaria.utils.analytics.errorlogging.ErrorReporter
import unnamed.TempLocationSender

object ReportLauncher {
    /**
     * Passes every field on by name, so the two long parameter lists can't be mixed up by
     * position.
     */
    fun scheduleReport(
        lifecycleOwner: LifecycleOwner,
        errorReporter: ErrorReporter,
        dropOffLat: String,
        dropOffLng: String,
        dropOffAddress: String,
        screenName: String,
        isLocationInBookmark: Boolean,
        orderId: String,
        utils: Utils
    ) {
        Utils.runSafely {
            sendReport(
                utils = utils,
                screenName = screenName,
                dropOffLat = dropOffLat,
                dropOffLng = dropOffLng,
                dropOffAddress = dropOffAddress,
                isLocationInBookmark = isLocationInBookmark,
                orderId = orderId,
                lifecycleOwner = lifecycleOwner,
                reporter = errorReporter
            )
        }
    }

    private fun sendReport(
        utils: Utils,
        screenName: String,
        dropOffLat: String,
        dropOffLng: String,
        dropOffAddress: String,
        isLocationInBookmark: Boolean,
        orderId: String,
        lifecycleOwner: LifecycleOwner,
        reporter: ErrorReporter
    ) {
        // The DropoffLocation is built before the sender exists, so the device state in it
        // reflects the moment sendReport runs.
        val factory = ReportDataFactory()
        val dropOff =
            factory.buildOrderReport(
                utils = utils,
                screenName = screenName,
                dropOffLat = dropOffLat,
                dropOffLng = dropOffLng,
                dropOffAddress = dropOffAddress,
                isLocationInBookmark = isLocationInBookmark,
                orderId = orderId
            )
        TempLocationSender(
            lifecycleOwner = lifecycleOwner,
            errorReporter = reporter
        ).reportLocationInfo(dropOff)
    }
}

/*
 * Records one service menu load at a time as both a Firebase Performance trace and a Sentry
 * transaction, each tagged with the load type, shop and branch. start creates both and clears the
 * two outcome flags. The mark methods write their outcome to both right away. stop writes "false"
 * for any outcome left unmarked and then ends both. Calls must come in that order, because the
 * trace and transaction are lateinit and any mark or stop before start throws.
 */
package app.shopmenu

import com.google.firebase.perf.metrics.Trace
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.Sentry
import io.sentry.SpanStatus
import com.google.firebase.perf.FirebasePerformance

class EventTracker(private val loadType: String) {
    private lateinit var trace: Trace
    private lateinit var transaction: ITransaction
    private var spans: MutableMap<String, ISpan>? = null
    private var menuLoadError = false
    private var emptyMenu = false

    fun markEmptyMenu() {
        trace.putAttribute("empty_menu", "true")
        transaction.setTag("empty_menu", "true")
        emptyMenu = true
    }

    fun markMenuLoadError() {
        trace.putAttribute("menu_load_error", "true")
        transaction.setTag("menu_load_error", "true")
        menuLoadError = true
    }

    fun stop() {
        // Each key gets exactly one value: the mark methods already wrote "true", so "false" is
        // written only for flags that are still clear.
        if (!menuLoadError) {
            trace.putAttribute("menu_load_error", "false")
        }
        if (!emptyMenu) {
            trace.putAttribute("empty_menu", "false")
        }
        if (!menuLoadError) {
            transaction.setTag("menu_load_error", "false")
        }
        if (!emptyMenu) {
            transaction.setTag("empty_menu", "false")
        }
        trace.stop()
        // emptyMenu is checked first, so a load marked both empty and failed finishes as
        // NOT_FOUND, not INTERNAL_ERROR.
        transaction.finish(
            when {
                emptyMenu -> SpanStatus.NOT_FOUND
                menuLoadError -> SpanStatus.INTERNAL_ERROR
                else -> SpanStatus.OK
            }
        )
    }

    fun start(loadReason: MenuLoadMode, shopId: String, branchId: String) {
        // Clearing the flags lets one tracker be reused for a new load, so a previous run's marks
        // do not leak into it.
        menuLoadError = false
        emptyMenu = false
        trace = FirebasePerformance.getInstance().newTrace("service_menu_loading")
        trace.start()
        trace.putAttribute("menu_load_type", loadType)
        trace.putAttribute("shop_id", shopId)
        trace.putAttribute("branch_id", branchId)
        transaction = Sentry.startTransaction(
            "service_menu_loading",
            "loading service menu",
        )
        transaction.setTag("menu_load_type", loadType)
        transaction.setTag("menu_load_reason", loadReason.name)
        transaction.setTag("shop_id", shopId)
        transaction.setTag("branch_id", branchId)
        spans = mutableMapOf()
    }
}

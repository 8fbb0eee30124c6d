package app.menu

import androidx.lifecycle.ViewModel
import tracing.PerformanceTracer.startTrace
import com.google.firebase.perf.metrics.Trace
import com.prilaria.utils.AppUtils

class MenuPageViewModel : ViewModel() {

    private var MenuPagePresentationTrace: Trace? = null

    private var presentationStartTime = 0L

    fun startLoadTimer() {
        // Starting again replaces any running trace without stopping it, and resets the start
        // time.
        MenuPagePresentationTrace = startTrace("MenuPage-LoadTime")
        presentationStartTime = System.currentTimeMillis()
    }

    /**
     * Only the first stop after a start records anything; later calls with no running trace do
     * nothing, so the duration is never counted twice.
     */
    fun stopLoadTimer() {
        if (MenuPagePresentationTrace != null) {
            MenuPagePresentationTrace?.stop()
            MenuPagePresentationTrace = null
            AppUtils.trackDuration(
                System.currentTimeMillis() - presentationStartTime,
                "MenuPage-LoadTime"
            )
        }
    }


    companion object {}
}

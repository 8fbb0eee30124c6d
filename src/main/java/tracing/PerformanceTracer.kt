package tracing

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Starts named performance traces; the caller keeps the trace and stops it when the measured step
 * ends.
 */
object PerformanceTracer {
    @JvmStatic
    fun startTrace(name: String): Trace = FirebasePerformance.startTrace(name)
}

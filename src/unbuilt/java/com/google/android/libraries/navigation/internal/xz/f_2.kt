package com.google.android.libraries.navigation.internal.xz

import com.google.android.libraries.navigation.internal.tracing2.aa_2
import com.google.android.libraries.navigation.internal.tracing2.ad_2
import com.google.android.libraries.navigation.internal.tracing2.ag_2
import com.google.android.libraries.navigation.internal.tracing2.an_2
import com.google.android.libraries.navigation.internal.tracing2.at_2
import com.google.android.libraries.navigation.internal.tracing2.y_2
import java.util.concurrent.Callable

/** Factories of tasks that run within a trace. */
object f_2 {
  /**
   * Creates a scope around the trace returned by [an_2.a].
   *
   * @return the trace scope.
   */
  @JvmStatic
  fun a(): aa_2 {
    // The trace is requested with a null name. The scope returned wraps exactly that trace.
    val trace = an_2.a(null as String?, at_2.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
    return d_2(trace)
  }

  /**
   * Wraps the given runnable so that it runs within the current trace if [an_2.i] allows it.
   *
   * @return the wrapped runnable, or the given one otherwise.
   */
  @JvmStatic
  fun b(runnable: Runnable): Runnable {
    // When an_2.i refuses, the same runnable instance is returned, with no trace propagation.
    return if (an_2.i(at_2.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      ad_2.e(runnable)
    } else {
      runnable
    }
  }

  /**
   * Wraps the given callable so that it runs within the current trace if [an_2.i] allows it.
   *
   * @return the wrapped callable, or the given one otherwise.
   */
  @JvmStatic
  fun c(callable: Callable<*>): Callable<*> {
    return if (an_2.i(at_2.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      // The trace is captured at wrap time, not when the callable later runs on another thread.
      val trace: y_2 = an_2.e()
      ag_2(trace, callable)
    } else {
      callable
    }
  }
}

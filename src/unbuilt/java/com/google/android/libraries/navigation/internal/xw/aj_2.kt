package com.google.android.libraries.navigation.internal.xw

import kotlin.jvm.internal.n0_2

/**
 * A runnable which runs a task in a specific trace context.
 *
 * @param a holder whose value must be empty when the task runs.
 *
 * @param b the trace to run the task in. This trace will be current while [c] runs and the previous
 *   trace is restored afterwards.
 *
 * @param c the task to run.
 */
class aj_2(
    private val a: n0_2<av_2?>,
    private val b: y_2?,
    private val c: Runnable,
) : Runnable {
  /**
   * Any non-null value in the holder throws NullPointerException before the trace is switched, so
   * c never runs.
   */
  override fun run() {
    val registry = a.b
    if (registry != null) {
      throw NullPointerException()
    }
    val trace = b as y_2
    val current = an_2.h()
    // The value returned here is handed back to an_2.g in the finally block, which puts back the
    // trace replaced before c runs.
    val previous = an_2.g(current, trace)
    try {
      c.run()
    } catch (e: Throwable) {
      // The failure goes to f_2.a and is then rethrown unchanged.
      f_2.a(e)
      throw e
    } finally {
      an_2.g(current, previous)
    }
  }

  override fun toString(): String = "propagating=[${c}]"
}

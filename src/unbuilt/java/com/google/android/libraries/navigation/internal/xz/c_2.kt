package com.google.android.libraries.navigation.internal.xz

import com.google.android.libraries.navigation.internal.tracing2.ad_2
import com.google.android.libraries.navigation.internal.tracing2.ai_2
import com.google.android.libraries.navigation.internal.tracing2.an_2
import com.google.android.libraries.navigation.internal.tracing2.at_2
import com.google.android.libraries.navigation.internal.yg.aa_2
import com.google.android.libraries.navigation.internal.zk.as_2
import com.google.android.libraries.navigation.internal.zk.ax_2
import com.google.android.libraries.navigation.internal.zk.bh_2
import com.google.android.libraries.navigation.internal.zk.j_2
import com.google.android.libraries.navigation.internal.zk.t_2
import java.util.concurrent.Executor

/** Wrappers of [j_2] and [ax_2] methods that run their callbacks within the current trace. */
object c_2 {
  /**
   * Traced version of [j_2.h].
   *
   * @return the result of the call to [j_2.h].
   */
  @JvmStatic
  fun a(future: bh_2<*>, fn: aa_2<*, *, *, *>, executor: Executor?): bh_2<*> {
    // When an_2.i refuses, fn is passed through unwrapped and runs without the current trace.
    return if (an_2.i(at_2.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      j_2.h(future, ad_2.b(fn), executor)
    } else {
      j_2.h(future, fn, executor)
    }
  }

  /**
   * Traced version of [j_2.i].
   *
   * @return the result of the call to [j_2.i].
   */
  @JvmStatic
  fun b(future: bh_2<*>, fn: t_2<*, *>, executor: Executor?): bh_2<*> {
    // Same gate as a: ad_2.d wraps fn only when an_2.i allows it.
    return if (an_2.i(at_2.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      j_2.i(future, ad_2.d(fn), executor)
    } else {
      j_2.i(future, fn, executor)
    }
  }

  /** Traced version of [ax_2.m]. */
  @JvmStatic
  fun c(future: bh_2<*>, callback: as_2<*>, executor: Executor?) {
    // The trace comes from an_2.e() now, when the callback is registered. It is not read when the
    // future completes, so the callback runs in the caller's trace.
    if (an_2.i(at_2.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      ax_2.m(
        future,
        ai_2<Any?>(an_2.e(), callback),
        executor,
      )
    } else {
      ax_2.m(future, callback, executor)
    }
  }
}

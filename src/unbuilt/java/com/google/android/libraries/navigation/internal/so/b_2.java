/*
 * Groups an h_2 storage, an Android Context and a cb.b_2 built from that same Context and a
 * background Executor, all fixed at construction; the static field a is shared by every instance
 * and is not assigned here.
 */
package com.google.android.libraries.navigation.internal.so;

import android.content.Context;

import com.google.android.libraries.navigation.internal.io.h_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

import java.util.concurrent.Executor;

public final class b_2 {
  public static com.google.android.libraries.navigation.internal.by.d_2 a;
  public final Context b;
  public final h_2 d;

  public final com.google.android.libraries.navigation.internal.cb.b_2 c;

  public b_2(h_2 storage, Context context, Executor backgroundExecutor) {
    as_2.r(storage, "storage");
    this.d = storage;
    this.b = context;
    this.c = new com.google.android.libraries.navigation.internal.cb.b_2(context, backgroundExecutor);
  }
}

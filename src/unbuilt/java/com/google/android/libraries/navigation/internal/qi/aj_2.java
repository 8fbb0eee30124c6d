/*
 * A Runnable that serves a bz_2 request for a key. It first asks the bi_2 for a future already
 * pending under that key and the parameters. If one exists, the future is handed to g with the
 * request and callback. Otherwise a new load of table request.d is started, with handlers bound to
 * the same request and callback.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class aj_2 implements Runnable {
   public final bi_2 a;
   public final String b;
   public final int c;
   public final com.google.android.libraries.navigation.internal.px.aq_2 d;
   public final com.google.android.libraries.navigation.internal.acm.c_2 e;
   public final bz_2 f;
   public final bl_2 g;
   public final com.google.android.libraries.navigation.internal.ws.b_2 h;
   public final com.google.android.libraries.navigation.internal.qn.m_2 i;

   public aj_2(bi_2 styleTables, String key, int index, com.google.android.libraries.navigation.internal.px.aq_2 parameters,
         com.google.android.libraries.navigation.internal.acm.c_2 format, bz_2 request, bl_2 callback,
         com.google.android.libraries.navigation.internal.ws.b_2 trace,
         com.google.android.libraries.navigation.internal.qn.m_2 context) {
      this.a = styleTables;
      this.b = key;
      this.c = index;
      this.d = parameters;
      this.e = format;
      this.f = request;
      this.g = callback;
      this.h = trace;
      this.i = context;
   }

   @Override
   public final void run() {
      bi_2 styleTables = this.a;
      bz_2 request = this.f;
      String key = this.b;
      bl_2 callback = this.g;
      // A null from n sends the request to the new-load branch below.
      com.google.android.libraries.navigation.internal.zk.bh_2 pending = styleTables.n(key, this.d);
      if (pending != null) {
         // A finished future goes to g at once, on this thread. An unfinished one gets a listener
         // through l that runs on styleTables.c. Either way, g only sees a completed future.
         if (pending.isDone()) {
            styleTables.g(request, callback, pending);
         } else {
            pending.l(() -> {
               styleTables.g(request, callback, pending);
            }, styleTables.c);
         }
      } else {
         com.google.android.libraries.navigation.internal.qn.m_2 context = this.i;
         com.google.android.libraries.navigation.internal.ws.b_2 trace = this.h;
         // The bc_2 carries the key, the as_2 and at_2 handlers built from this request and
         // callback, and the context. false and the context are passed straight through to b.
         styleTables.b(request.d, trace, new bc_2(styleTables, key, new as_2(styleTables, request, callback), new at_2(styleTables, request, callback), context), false, context);
      }

   }
}

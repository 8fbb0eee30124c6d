/*
 * Entry point for this API, built on la.o_2 with the descriptor l, whose u_2 factory creates the
 * ah_2 client. b registers a callback: it resolves a looper, wraps the callback in an aq_2
 * request, and pairs a t_2 registration call with a w_2 unregistration holder that uses s_2. All
 * of these go to f through a bb_2 builder. a removes a callback by passing an ar_2 key to g.
 */
package com.google.android.libraries.navigation.internal.ls;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.apiimpl.aq_2;
import com.google.android.libraries.navigation.internal.apiimpl.ar_2;
import com.google.android.libraries.navigation.internal.apiimpl.bb_2;
import com.google.android.libraries.navigation.internal.le.ba_2;

public final class x_2 extends com.google.android.libraries.navigation.internal.la.o_2
        implements com.google.android.libraries.navigation.internal.lr.m_2 {
    static final com.google.android.libraries.navigation.internal.la.j_2 a = new com.google.android.libraries.navigation.internal.la.j_2();
    public static final com.google.android.libraries.navigation.internal.la.k_2 l = new com.google.android.libraries.navigation.internal.la.k_2("LocationServices.API",
            new u_2(), x_2.a);

    public x_2(Context context) {
        super(context, l, com.google.android.libraries.navigation.internal.la.g_2.a,
                com.google.android.libraries.navigation.internal.la.n_2.a);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.lr.x_2 callback) {
        // Runnable::run runs the continuation on the thread that completes the task, and n_2
        // discards that task's result.
        g(ar_2.a(callback, com.google.android.libraries.navigation.internal.lr.x_2.class.getSimpleName()), 2418)
                .a(Runnable::run, new n_2());
    }

    @Override
    public final void b(com.google.android.libraries.navigation.internal.lr.z_2 request,
            com.google.android.libraries.navigation.internal.lr.x_2 callback, Looper looper) {
        if (looper == null) {
            // Fall back to the calling thread's looper.
            looper = Looper.myLooper();
            ba_2.k(looper, "invalid null looper");
        }
        aq_2 listenerRequest = ar_2.b(callback, looper, com.google.android.libraries.navigation.internal.lr.x_2.class.getSimpleName());
        // The same w_2 is both the holder that t_2 reads its request from and the unregistration
        // call set as builder.b.
        w_2 requestHolder = new w_2(this, listenerRequest, new s_2());
        t_2 registerCall = new t_2(requestHolder, request);
        bb_2 builder = new bb_2();
        builder.a = registerCall;
        builder.b = requestHolder;
        builder.c = listenerRequest;
        builder.f = 2436;
        // Registration and unregistration are handed over together, so the pair stays linked to
        // the one listener request.
        f(builder.a());
    }
}

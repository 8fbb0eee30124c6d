/*
 * Runnable that, when the request's d string is not empty, starts ai_2.a with the request's b, c
 * and d, then attaches a t_2 to the returned future, passing request.b.d().
 */
package com.google.android.libraries.navigation.internal.wz;

public final class q_2 implements Runnable {
    public final aa_2 a;

    public q_2(aa_2 request) {
        this.a = request;
    }

    @Override
    public final void run() {
        aa_2 request = this.a;
        String str = request.d;
        if (!str.equals("")) {
            com.google.android.libraries.navigation.internal.zk.bh_2 future = ai_2.a(request.b, request.c, str);
            future.l(new t_2(request, future), request.b.d());
        }
    }
}

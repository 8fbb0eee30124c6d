/*
 * Retry task: each run opens a new trace token and asks bi_2.b to fetch the key again, with the
 * captured callback and request.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class au_2 implements Runnable {
    public final bi_2 a;
    public final String b;
    public final bc_2 c;
    public final com.google.android.libraries.navigation.internal.qn.m_2 d;

    public au_2(bi_2 tables,
                String key,
                bc_2 fetchCallback,
                com.google.android.libraries.navigation.internal.qn.m_2 request) {
        this.a = tables;
        this.b = key;
        this.c = fetchCallback;
        this.d = request;
    }

    @Override
    public final void run() {
        com.google.android.libraries.navigation.internal.ws.b_2 token = com.google.android.libraries.navigation.internal.ws.b_2.d("GlobalStyleTablesFetcher.scheduleRetryIfNecessary");
        // Passes true as the fourth argument, where the first fetch in aw_2 passes false.
        a.b(b, token, c, true, d);
    }
}

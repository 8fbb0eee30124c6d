/*
 * Delivers a resource once its stylesheet is available. It looks up a pending or finished handle
 * by key: if the handle is finished, it hands it straight to bi_2.e; if not, it registers that
 * same call to run on completion; with no handle, it starts a fetch.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class aw_2 implements Runnable {
    public final bi_2 a;
    public final String b;
    public final int c;
    public final by d;
    public final bl_2 e;
    public final com.google.android.libraries.navigation.internal.ws.b_2 f;

    public aw_2(bi_2 tables,
                String key,
                int resourceType,
                by resource,
                bl_2 callback,
                com.google.android.libraries.navigation.internal.ws.b_2 traceContext) {
        this.a = tables;
        this.b = key;
        this.c = resourceType;
        this.d = resource;
        this.e = callback;
        this.f = traceContext;
    }

    @Override
    public final void run() {
        bi_2 tablesRef = this.a;
        by resourceRef = this.d;
        String stylesheetRef = this.b;

        // A null result means no fetch exists for this key yet, and that leads to the fetch
        // branch.
        com.google.android.libraries.navigation.internal.zk.bh_2 handle = tablesRef.l(stylesheetRef);
        bl_2 callbackRef = this.e;

        if (handle != null) {
            if (handle.isDone()) {
                // The handle is already finished, so e runs on this thread with no executor hop.
                tablesRef.e(resourceRef, handle, callbackRef);
            } else {
                // The listener runs on the owner's executor c once the handle completes, and it
                // passes the same resource and callback as the finished case.
                handle.l(
                        () -> tablesRef.e(resourceRef, handle, callbackRef),
                        tablesRef.c
                );
            }
        } else {
            com.google.android.libraries.navigation.internal.qn.m_2 fetchToken = com.google.android.libraries.navigation.internal.qn.m_2.a;

            // The fetch is addressed by the resource's name d, not by the key b. bc_2 routes byte
            // results to an_2 and string results to ap_2, and false marks it as a first attempt
            // rather than a retry.
            tablesRef.b(
                    resourceRef.d,
                    this.f,
                    new bc_2(
                            tablesRef,
                            stylesheetRef,
                            new an_2(tablesRef, resourceRef, callbackRef),
                            new ap_2(tablesRef, resourceRef, callbackRef),
                            fetchToken
                    ),
                    false,
                    fetchToken
            );
        }
    }
}

/*
 * Supplies a trace context on request: each call to a() opens a new "getTable" section and joins
 * it with the value of bi_2.m().
 */
package com.google.android.libraries.navigation.internal.qi;

public final class av_2 implements com.google.android.libraries.navigation.internal.np.c_2 {
    public final com.google.android.libraries.navigation.internal.px.aq_2 a;

    public av_2(com.google.android.libraries.navigation.internal.px.aq_2 table) {
        this.a = table;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ws.b_2 a() {
        // A new section is opened on every call, so the caller is responsible for each one
        // returned.
        com.google.android.libraries.navigation.internal.ws.b_2 section = com.google.android.libraries.navigation.internal.ws.b_2.d("GlobalStyleTables.getTable");
        return com.google.android.libraries.navigation.internal.ws.b_2.a(section, bi_2.m());
    }
}

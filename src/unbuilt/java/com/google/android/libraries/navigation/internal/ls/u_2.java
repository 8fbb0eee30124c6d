/*
 * Creates the client object for this API. b casts the options and returns a new ah_2 built from
 * the context, looper, settings and the connected and failed listeners.
 */
package com.google.android.libraries.navigation.internal.ls;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.apiimpl.au_2;
import com.google.android.libraries.navigation.internal.apiimpl.r_2;

final class u_2 extends com.google.android.libraries.navigation.internal.la.a_2 {
    public u_2() {}

    @Override
    public final com.google.android.libraries.navigation.internal.la.i_2 b(Context context, Looper looper,
            com.google.android.libraries.navigation.internal.le.p_2 settings, Object options, r_2 connectedListener,
            au_2 failedListener) {
        // Options of any type other than f_2 make this throw ClassCastException before a client is
        // built.
        com.google.android.libraries.navigation.internal.la.f_2 apiOptions = (com.google.android.libraries.navigation.internal.la.f_2) options;
        return new ah_2(context, looper, settings, connectedListener, failedListener);
    }
}

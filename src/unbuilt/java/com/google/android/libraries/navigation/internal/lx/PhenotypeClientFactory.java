/*
 * Factory that builds the PhenotypeServiceClient, passing on the context, looper, settings,
 * callbacks and listener it is given.
 */
package com.google.android.libraries.navigation.internal.lx;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.ly.PhenotypeServiceClient;

final class PhenotypeClientFactory extends com.google.android.libraries.navigation.internal.la.a_2 {
    public PhenotypeClientFactory() {}

    @Override
    public final com.google.android.libraries.navigation.internal.la.i_2 a(Context context, Looper looper,
            com.google.android.libraries.navigation.internal.le.p_2 settings, Object obj,
            com.google.android.libraries.navigation.internal.la.q_2 callbacks,
            com.google.android.libraries.navigation.internal.la.r_2 listener) {
        // A non-null obj that is not an f_2 makes this cast throw ClassCastException.
        com.google.android.libraries.navigation.internal.la.f_2 options = (com.google.android.libraries.navigation.internal.la.f_2) obj;
        return new PhenotypeServiceClient(context, looper, settings, callbacks, listener);
    }
}

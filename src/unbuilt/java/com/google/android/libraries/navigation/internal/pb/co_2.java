/*
 * Implements the f_2 check with a fixed answer: a() returns false for any feature and location
 * without reading either argument.
 */
package com.google.android.libraries.navigation.internal.pb;

public final class co_2 implements com.google.android.libraries.navigation.internal.pp.f_2 {
    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.pk.em_2 feature, com.google.android.libraries.navigation.internal.ack.ae location) {
        return false;
    }
}

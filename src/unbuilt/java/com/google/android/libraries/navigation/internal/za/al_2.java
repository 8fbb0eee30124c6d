package com.google.android.libraries.navigation.internal.za;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class al_2 implements bq_2 {
    static final bq_2 a = new al_2();

    private al_2() {
    }

    // Accepts every number that maps to a known value.
    @Override
    public final boolean a(int i) {
        return am_2.a(i) != 0;
    }
}

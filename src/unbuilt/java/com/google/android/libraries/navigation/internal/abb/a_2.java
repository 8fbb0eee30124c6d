package com.google.android.libraries.navigation.internal.abb;

import com.google.android.libraries.navigation.internal.ado.bq_2;

public final class a_2 implements bq_2 {
    public static final bq_2 a = new a_2();

    private a_2() {
    }

    // Accepts a number only if b_2 knows a value for it.
    @Override // com.google.android.libraries.navigation.internal.ado.bq_2
    public final boolean a(int i) {
        return b_2.b(i) != null;
    }
}

/*
 * Supplies a fixed credential: each call to a() builds a new a_2 from the stored name and a Date
 * at Long.MAX_VALUE milliseconds, the latest instant a Date can hold.
 */
package com.google.android.libraries.navigation.internal.rpc2;

import com.google.android.libraries.navigation.internal.ye.a_2;
import com.google.android.libraries.navigation.internal.ye.m_2;

import java.io.IOException;
import java.util.Date;

public final class NeverExpiringCredentialSource extends m_2 {
    final String name;

    public NeverExpiringCredentialSource(String str) {
        super(c, b);
        this.name = str;
    }

    @Override
    public final a_2 a() throws IOException {
        return new a_2(this.name, new Date(Long.MAX_VALUE));
    }
}

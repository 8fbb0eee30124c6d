/*
 * Creates a new FlagReader on each a() call from a Context and an h_2 checker taken from two a_2
 * suppliers. Both suppliers are asked again on every call, so each reader gets whatever they
 * return at that moment.
 */
package com.google.android.libraries.navigation.internal.flags8;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.kz.h_2;

public final class FlagReaderFactory implements f_2 {
    private final a_2 contextProvider;
    private final a_2 checkerProvider;
    public FlagReaderFactory(a_2 contextProvider, a_2 checkerProvider) {
        this.contextProvider = contextProvider;
        this.checkerProvider = checkerProvider;
    }

    @Override
    public final Object a() {
        Context context = (Context) contextProvider.a();
        // A supplier that returns another type makes this cast throw before any reader is built.
        h_2 checker = (h_2) checkerProvider.a();
        return new FlagReader(context, checker);
    }
}

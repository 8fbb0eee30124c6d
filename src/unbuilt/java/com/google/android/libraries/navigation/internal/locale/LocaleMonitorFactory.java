/*
 * Creates a new LocaleMonitor on each a() call, using the Context its a_2 supplier returns at that
 * moment.
 */
package com.google.android.libraries.navigation.internal.locale;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;

public final class LocaleMonitorFactory implements f_2 {
    private final a_2 contextSupplier;
    public LocaleMonitorFactory(a_2 contextSupplier) {
        this.contextSupplier = contextSupplier;
    }
    @Override
    public final Object a() {
        Context context = (Context) contextSupplier.a();
        return new LocaleMonitor(context);
    }
}

/*
 * Provides the locale from the first entry of the context's configuration locale list, or
 * Locale.getDefault() when that entry is null. The constructor creates an ac_2 whose function is
 * resolveLocale and a LocaleChangeReceiver bound to it, then passes a LocaleReceiverRegistrar to
 * state.a.l and a LocaleReceiverUnregistrar to state.a.m. The m_2 is exposed through
 * getConfiguration2.
 */
package com.google.android.libraries.navigation.internal.locale;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import com.google.android.libraries.navigation.internal.nm.ac_2;
import com.google.android.libraries.navigation.internal.nm.m_2;

import java.util.Locale;

public final class LocaleMonitor implements LocaleProvider {
    public final BroadcastReceiver receiver;
    private final Context context;
    private final ac_2 state;
    @SuppressLint("UnprotectedReceiver")
    public LocaleMonitor(Context context) {
        this.context = context;
        state = new ac_2(() -> {return resolveLocale(context);});
        // This must come before the registrar is created, because the registrar reads this
        // receiver field whenever it runs.
        receiver = new LocaleChangeReceiver(this.state);
        LocaleReceiverRegistrar registrar = new LocaleReceiverRegistrar(this, this.state, context);
        state.a.l(registrar);
        LocaleReceiverUnregistrar observer = new LocaleReceiverUnregistrar(this, this.state, context);
        state.a.m(observer);
    }
    public static Locale resolveLocale(Context context) {
        // Takes only index 0; any further locales in the list are ignored.
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        if (locale != null) {
            return locale;
        } else {
            return Locale.getDefault();
        }
    }

    @Override
    public final m_2 getConfiguration2() {
        return state.a;
    }

    @Override
    public final Locale getLocale() {
        // Recomputed from the context on every call rather than read from state.
        return resolveLocale(context);
    }

    @Override
    public final Locale getDefaultLocale() {
        return Locale.getDefault();
    }
}

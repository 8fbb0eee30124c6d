/*
 * Supplies a new aaj.h_2 store over the given context, named by a fixed prefix plus the account
 * key, which parses y_2 messages with the parser from y_2.a.H(7). A null key yields the suffix
 * "null", since String.valueOf maps null to that string.
 */
package com.google.android.libraries.navigation.internal.aal;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aaj.h_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.routing.y_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class gm_2 implements bs_2 {
    public final String a;
    public final Context b;

    public gm_2(String accountKey, Context context) {
        this.a = accountKey;
        this.b = context;
    }

    @Override
    public final Object a() {
        di_2 parser = (di_2) y_2.a.H(7);
        Context context = this.b;
        String str = this.a;
        return new h_2(context, "DATA_ServerControlledParametersManager.data.v1.".concat(String.valueOf(str)), parser);
    }
}

/*
 * Holds the given collection in public field a and implements jc.a_2 with its only two methods, a
 * and ae, both always returning false.
 */
package com.google.android.libraries.navigation.internal.pe;

import java.util.Collection;

public class a_2 implements com.google.android.libraries.navigation.internal.jc.a_2 {
    public final Collection a;

    public a_2(Collection collection) {
        this.a = collection;
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final boolean ae() {
        return false;
    }
}

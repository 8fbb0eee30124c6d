/*
 * Defines b_2, whose instances carry a cb_2 field c that starts at dl_2.a and a byte e that a(int,
 * Object) reports and updates. Class initialization builds the shared instance a, passes it to E,
 * and then derives the static bj_2 b from acj.b_2.a and that instance through bk_2.t. The other
 * requests return a dm_2 listing aac.b_2 as a class entry, a fresh b_2 or a_2, a, or a cached
 * be_2.
 */
package com.google.android.libraries.navigation.internal.abe;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

public final class b_2 extends bk_2 implements db_2 {
    public static final b_2 a;
    public static final bj_2 b;
    private static volatile di_2 d;
    /**
     * Starts at 2. Case 0 returns it as it stands, and case 1 replaces it with 0 or 1, so an
     * instance that has passed through case 1 never reports 2 again.
     */
    private byte e = 2;
    public cb_2 c = dl_2.a;

    static {
        // a is set and E is called first, so by the time t runs the shared instance is already in
        // a.
        b_2 instance = new b_2();
        a = instance;
        bk_2.E(b_2.class, instance);
        b = bk_2.t(com.google.android.libraries.navigation.internal.acj.b_2.a, instance, instance, null, 512761271, eu_2.MESSAGE, b_2.class);
    }

    private b_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.e);
            case 1:
            default:
                // For example, obj == null sets e to 0 and any other object sets it to 1; obj
                // itself is not kept.
                this.e = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {"", com.google.android.libraries.navigation.internal.aac.b_2.class};
                b_2 defaultInstance = a;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new b_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking on the volatile d: the unlocked read avoids the lock once
                // d is set, and the locked recheck ensures that racing threads share one be_2.
                di_2 parser = d;
                if (parser == null) {
                    synchronized (b_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new be_2(a);
                            d = parser;
                        }
                    }
                }
                return parser;
        }
    }
}

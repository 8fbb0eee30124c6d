/*
 * Defines b_2, which holds private fields: an int c, a p_2 d, another b_2 e (so one instance can
 * refer to another), and a byte f that a(int, Object) reports and updates. Class initialization
 * builds the shared instance a and passes it to E. Numbered requests return f, set f, build a dm_2
 * from a and a three-entry array, or return a new b_2, a new a_2, a, or a cached be_2.
 */
package com.google.android.libraries.navigation.internal.abf;

import com.google.android.libraries.navigation.internal.act.p_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class b_2 extends bk_2 implements db_2 {
    public static final b_2 a;
    private static volatile di_2 b;
    private int c;
    /**
     * Starts at 2. Case 1 replaces it with 0 for a null argument and 1 otherwise, and case 0
     * reports whatever value it holds.
     */
    private byte f = 2;
    private p_2 d;
    private b_2 e;

    static {
        b_2 instance = new b_2();
        a = instance;
        bk_2.E(b_2.class, instance);
    }

    private b_2() {
        z_2 zInstance = z_2.b;
        bl_2 blInstance = bl_2.a;
        dl_2 dlInstance = dl_2.a;
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        // i is shifted down by one. For example, i == 1 reads f, i == 2 or any value outside 1..7
        // writes f, and i == 7 returns the be_2.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.f);
            case 1:
            default:
                this.f = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                b_2 defaultInstance = a;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new b_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking on the volatile b means only one be_2 is built, even when
                // several threads ask at once.
                di_2 parser = b;
                if (parser == null) {
                    synchronized (b_2.class) {
                        parser = b;
                        if (parser == null) {
                            parser = new be_2(a);
                            b = parser;
                        }
                    }
                }
                return parser;
        }
    }
}

/*
 * Message type holding a cu in c; its default instance, made in the static initializer, backs the
 * dispatch method, the ah_2 builder and a be_2 created on first request.
 */
package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

/** Generated message type from the protocol buffer */
public final class ai_2 extends bk_2
        implements db_2 {
    private cu c;

    /**
     * c starts as cu.a rather than null, so a fresh or default instance holds cu.a.
     */
    private ai_2() {
        this.c = cu.a;
    }

    @Override
    protected final Object a(int what, Object arg1) {
        switch (what) {
            case 1 -> {
                return (byte) 1;
            }
            // The second entry is ag_2.a, the ct_2 built from eu_2.INT32, 0, eu_2.STRING and a
            // string, passed to dm_2 together with the default instance.
            case 3 -> {
                Object[] objects = new Object[]{"", ag_2.a};
                String info = "";
                return new dm_2(ai_2.a, info, objects);
            }
            case 4 -> {
                return new ai_2();
            }
            case 5 -> {
                return new ah_2();
            }
            case 6 -> {
                return ai_2.a;
            }
            case 7 -> {
                // Reads the volatile b once into p; the locked re-check ensures only one be_2 is
                // ever stored even when threads race.
                di_2 p = ai_2.b;
                if (p == null) {
                    synchronized (ai_2.class) {
                        p = ai_2.b;
                        if (p == null) {
                            p = new be_2(ai_2.a);
                            ai_2.b = p;
                        }
                    }
                }
                return p;
            }
        }
        return null;
    }

    public static final ai_2 a;
    private static volatile di_2 b;

    static {
        ai_2 instance = new ai_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(ai_2.class, instance);
    }
}

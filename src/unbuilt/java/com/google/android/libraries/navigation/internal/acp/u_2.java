/*
 * Defines a message with int, hi_2, d_2 and repeated fy_2 fields, plus a cached byte l that
 * dispatch reads and writes. A default instance is built and registered at class load. Dispatch
 * also returns a layout descriptor naming je.a, fy_2, jc_2.a and jm_2.a, new instances, t_2
 * builders, or a lazily shared parser. Before list i changes, c() must run so that i holds a list
 * that accepts writes; t_2 does this on each add.
 */
package com.google.android.libraries.navigation.internal.acp;

import com.google.android.libraries.navigation.internal.messages5.fy_2;
import com.google.android.libraries.navigation.internal.messages5.hi_2;
import com.google.android.libraries.navigation.internal.messages5.jc_2;
import com.google.android.libraries.navigation.internal.messages5.je;
import com.google.android.libraries.navigation.internal.messages5.jm_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;

public final class u_2 extends bk_2 implements db_2 {
    public static final u_2 a;
    private static volatile di_2 k;
    public int b;
    public hi_2 c;
    public int d;
    public com.google.android.libraries.navigation.internal.adi.d_2 e;
    public int f;
    public int g;
    /**
     * Starts as the shared dl_2.a list; c() replaces it before any write.
     */
    public cb_2 i = dl_2.a;
    public int h;
    public int j;
    /**
     * 2 means no answer is stored yet. The default branch stores 1 or 0 here, and case 0 returns
     * it.
     */
    private byte l = 2;

    private u_2() {
    }

    // Answers the message runtime's requests, selected by method kind.
    @Override
    protected final Object a(int i, Object o) {
        int i2 = i - 1;
        switch (i2) {
            case 0:
                // Returns the stored byte as is, so before any default-branch call it is 2.
                return Byte.valueOf(this.l);
            case 2:
                return new dm_2(a, "", new Object[]{"", "", "", "", "", je.a, "", fy_2.class, "", jc_2.a, "", jm_2.a, ""});
            case 3:
                return new u_2();
            case 4:
                return new t_2();
            case 5:
                return a;
            case 6:
                di_2 parser = k;
                if (parser == null) {
                    synchronized (u_2.class) {
                        parser = k;
                        if (parser == null) {
                            parser = new be_2(a);
                            k = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any kind not matched above, including kind 2 (i2 == 1), stores 1 when o is
                // non-null and 0 when it is null, then returns null. For example, kind 8 with o
                // null leaves l at 0.
                this.l = (byte) (o != null ? 1 : 0);
                return null;
        }
    }

    // Replaces the list with a mutable copy before it is changed.
    public final void c() {
        cb_2 list = this.i;
        // When list.c() is true, the list is kept and nothing is copied. Otherwise y(list) gives a
        // new list that takes its place.
        if (!list.c()) {
            this.i = bk_2.y(list);
        }
    }

    static {
        u_2 instance = new u_2();
        a = instance;
        bk_2.E(u_2.class, instance);
    }
}

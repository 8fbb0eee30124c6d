/*
 * Message type with one default instance made at class load and registered through E; its fields
 * hold a reference i, three ints, three strings starting as "", and d starting as the shared
 * dl_2.a object. The dispatcher a works by kind as in b_2: 1 reads status byte k, 3 the
 * descriptor, 4 a new f_2, 5 a new e_2, 6 the default instance, 7 a lazily cached parser, and any
 * other kind sets k.
 */
package com.google.android.libraries.navigation.internal.acb;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class f_2 extends bk_2 implements db_2 {
    public static final f_2 a;
    public com.google.android.libraries.navigation.internal.aac.f_2 i;
    public int b;
    public int g;
    public int h;
    private static volatile di_2 j;
    /**
     * Holds 2 until the fallback branch stores 0 for a null argument or 1 otherwise.
     */
    private byte k = 2;
    public String c = "";
    public cb_2 d = dl_2.a;
    public String e = "";
    public String f = "";

    static {
        f_2 instance = new f_2();
        a = instance;
        E(f_2.class, instance);
    }

    private f_2() {
    }

    // Dispatches on the method kind requested by the message runtime.
    @Override
    protected final Object a(int n, Object object) {
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            if (n2 != 6) {
                                this.k = object == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Double-checked locking keeps the parser in j to a single be_2.
                            di_2 parser = j;
                            if (parser == null) {
                                synchronized (f_2.class) {
                                    parser = j;
                                    if (parser == null) {
                                        parser = new be_2(a);
                                        j = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return a;
                    }
                    return new e_2();
                }
                return new f_2();
            }
            // Eight entries, all strings and no class objects, unlike the arrays in b_2 and j_2.
            object = new Object[]{"", "", "", "", "", "", "", ""};
            return new dm_2(a, "", (Object[])object);
        }
        return this.k;
    }
}

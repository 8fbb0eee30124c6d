/*
 * Defines b_2, which groups a float f, an int b, and one each of j_2, f_2, d_2 and h_2 from this
 * package, with a shared instance a behind a private constructor. Its a(int, Object) answers
 * numbered requests: a constant flag, a dm_2 over a and a five-entry array, a new b_2 or a_2, a
 * itself, or one be_2 built lazily and reused.
 */
package com.google.android.libraries.navigation.internal.abg;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class b_2 extends bk_2 implements db_2 {
    private static volatile di_2 h;
    public static final b_2 a = new b_2();
    public float f;
    public int b;
    public j_2 e;
    public f_2 g;
    public d_2 c;
    public h_2 d;

    static {
        // Static initializers run in source order, so a is already built when E receives it.
        bk_2.E(b_2.class, a);
    }

    private b_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                b_2 defaultInstance = a;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new b_2();
            case 4:
                return new a_2();
            case 5:
                return a;
            case 6:
                // Double-checked locking on the volatile h: the locked recheck keeps two threads
                // from each building and storing their own be_2.
                di_2 parser = h;
                if (parser == null) {
                    synchronized (b_2.class) {
                        parser = h;
                        if (parser == null) {
                            parser = new be_2(a);
                            h = parser;
                        }
                    }
                }
                return parser;
        }
    }
}

/*
 * Keeps one static jl_2 instance a, whose only data are the byte d and the public list b, and
 * handles numbered requests in a(int, Object). A request gets the byte, a new jl_2 or jk_2, the
 * shared instance, or a be_2 cached in c. Its dm_2 gets a two-entry array that includes
 * jn_2.class.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class jl_2 extends bk_2 implements db_2 {
    public static final jl_2 a;
    private static volatile di_2 c;
    private byte d = 2;
    /**
     * Begins as the shared dl_2.a for every new object, including the default instance a.
     */
    public cb_2 b = dl_2.a;

    static {
        jl_2 defaultInstance = new jl_2();
        a = defaultInstance;
        bk_2.E(jl_2.class, defaultInstance);
    }

    private jl_2() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Message operation dispatch; any unlisted operation records the initialization state.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.d);
            case 1:
            default:
                // A null arg gives 0, anything else 1.
                this.d = arg == null ? 0 : (byte) 1;
                return null;
            case 2:
                // jn_2.class is passed as a class object, so building this dm_2 refers to jn_2
                // without creating one.
                return new dm_2(a, "", new Object[]{"", jn_2.class});
            case 3:
                return new jl_2();
            case 4:
                return new jk_2();
            case 5:
                return a;
            case 6:
                di_2 protoType = c;
                if (protoType == null) {
                    synchronized (jl_2.class) {
                        protoType = c;
                        if (protoType == null) {
                            protoType = new be_2(a);
                            c = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}

/*
 * Holds one static jf_2 instance a and serves numbered requests in a(int, Object). A request gets
 * the byte i, a new jf_2, a new je, the shared instance, or a be_2 built once and cached in c. The
 * class-wide cache lives in c here because b is a public int instance field. Its dm_2 gets a
 * six-entry array, and every unhandled code sets i from whether arg is null.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class jf_2 extends bk_2 implements db_2 {
    public static final jf_2 a;
    private static volatile di_2 c;
    /**
     * Public and mutable, unlike the other instance fields, so code outside the class may change
     * it directly.
     */
    public int b;
    private int d;
    private int e;
    private an_2 f;
    private ib_2 g;
    private nx_2 h;
    private byte i = 2;

    private jf_2() {
        z_2 emptyBytes = z_2.b;
        bl_2 emptyIntList = bl_2.a;
        dl_2 emptyList = dl_2.a;
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Message operation dispatch; any unlisted operation records the initialization state.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.i);
            case 1:
            default:
                // Example: method 2 with a non-null arg stores 1 and returns null, and method 2
                // with null stores 0.
                this.i = arg == null ? 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new jf_2();
            case 4:
                return new je();
            case 5:
                return a;
            case 6:
                di_2 protoType = c;
                if (protoType == null) {
                    synchronized (jf_2.class) {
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

    static {
        jf_2 defaultInstance = new jf_2();
        a = defaultInstance;
        bk_2.E(jf_2.class, defaultInstance);
    }
}

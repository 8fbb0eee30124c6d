/*
 * Exposes one static jd_2 instance a and routes requests in a(int, Object) by method minus one. A
 * request gets the byte f, a new jd_2, a new jc_2, the instance a, or a be_2 created on first
 * request and stored in b. Any code not handled returns null after setting f.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.messages.nx_2;
import com.google.android.libraries.navigation.internal.messages.pv_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class jd_2 extends bk_2 implements db_2 {
    public static final jd_2 a;
    private static volatile di_2 b;
    private int c;
    private pv_2 d;
    private nx_2 e;
    private byte f = 2;

    private jd_2() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Message operation dispatch; any unlisted operation records the initialization state.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.f);
            case 1:
            default:
                // The byte only ever becomes 0 or 1 here, so the initial 2 survives only while
                // this branch has not yet run on the object.
                this.f = arg == null ? 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", ""});
            case 3:
                return new jd_2();
            case 4:
                return new jc_2();
            case 5:
                return a;
            case 6:
                di_2 protoType = b;
                if (protoType == null) {
                    synchronized (jd_2.class) {
                        protoType = b;
                        if (protoType == null) {
                            // be_2 receives the shared instance a, not the object the request
                            // arrived on, so the cached result is the same for every jd_2.
                            protoType = new be_2(a);
                            b = protoType;
                        }
                    }
                }
                return protoType;
        }
    }

    static {
        jd_2 defaultInstance = new jd_2();
        a = defaultInstance;
        bk_2.E(jd_2.class, defaultInstance);
    }
}

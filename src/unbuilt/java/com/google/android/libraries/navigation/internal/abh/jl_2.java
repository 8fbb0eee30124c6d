/*
 * Holds jl_2's single default instance a, built in the static block and handed to the inherited E,
 * and routes coded requests through a(int, Object). That method yields the byte f, a dm_2 schema,
 * a new jl_2, a new jk_2, the shared a, or a be_2 parser lazily stored in b.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class jl_2 extends bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final jl_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
    private int c;
    private an_2 d;
    private nx_2 e;
    /**
     * 2 at start, then 0 or 1 depending on whether the last set call passed null data.
     */
    private byte f = 2;

    static {
        jl_2 instance = new jl_2();
        a = instance;
        E(jl_2.class, instance);
    }

    private jl_2() {}

    // Dispatches the message operation chosen by opcode: init flag, schema, new instance, builder, default instance or parser.
    @Override
    protected final Object a(int opcode, Object data) {
        // Code 7 becomes 6 and returns the cached or newly built parser; code 2 becomes 1 and
        // falls to the set branch.
        int opcode2 = opcode - 1;
        if (opcode2 != 0) {
            if (opcode2 != 2) {
                if (opcode2 != 3) {
                    if (opcode2 != 4) {
                        if (opcode2 != 5) {
                            if (opcode2 != 6) {
                                f = data == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            com.google.android.libraries.navigation.internal.ado.di_2 protoType = b;
                            if (protoType == null) {
                                // Recheck under the lock so racing callers end up sharing one
                                // parser.
                                synchronized (jl_2.class) {
                                    protoType = b;
                                    if (protoType == null) {
                                        protoType = new be_2(a);
                                        b = protoType;
                                    }
                                }
                            }
                            return protoType;
                        }
                        return a;
                    }
                    return new jk_2();
                }
                return new jl_2();
            }
            Object[] args = {"", "", ""};
            return new dm_2(a, "", args);
        }
        return Byte.valueOf(f);
    }
}

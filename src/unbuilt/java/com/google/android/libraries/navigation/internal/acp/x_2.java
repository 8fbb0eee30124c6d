/*
 * Defines a message with an int bit set b, an s_2 field h, an Object field d beside an int c, and
 * ten boolean fields. Its default instance is made and registered at class load. Dispatch gives a
 * layout descriptor naming aj_2, m_2, af_2 and aw_2, new instances, v_2 builders, or a parser
 * built once and shared. The static helper c sets one boolean together with its bit in b.
 */
package com.google.android.libraries.navigation.internal.acp;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;

public final class x_2 extends bk_2 implements db_2 {
    public static final x_2 a;
    private static volatile di_2 p;
    public int b;
    public s_2 h;
    public Object d;
    public boolean e;
    public boolean f;
    public boolean g;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    /**
     * Every new instance, including the default a, starts with c at 0 and d at null.
     */
    public int c = 0;

    private x_2() {
    }

    // Answers the message runtime's requests, selected by method kind.
    @Override
    protected final Object a(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(a, "", new Object[]{"", "", "", aj_2.class, m_2.class, af_2.class, "", "", "", "", "", "", "", "", "", "", "", aw_2.class});
            case 3:
                return new x_2();
            case 4:
                return new v_2();
            case 5:
                return a;
            case 6:
                // Same double-checked pattern as elsewhere: the volatile read avoids locking once
                // set, and the re-read under the lock keeps only one parser.
                di_2 parser = p;
                if (parser == null) {
                    synchronized (x_2.class) {
                        parser = p;
                        if (parser == null) {
                            parser = new be_2(a);
                            p = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        // a must be assigned before dispatch cases 2, 5 and 6 can read it.
        x_2 instance = new x_2();
        a = instance;
        bk_2.E(x_2.class, instance);
    }

    // Sets the presence bit 0x20 and the field it guards.
    public static void c(final x_2 message) {
        // OR-ing leaves the other bits of b unchanged; if b was 0x03, it becomes 0x23. Setting i
        // without this bit would leave b not marking it.
        message.b |= 0x20;
        message.i = true;
    }
}

/*
 * Holds three int fields and one default instance, built and passed to bk_2.E when the class
 * loads. Method a turns an operation code into a result: a constant byte, a dm_2 field table, a
 * new f_2, a new e_2, the default instance, or a parser created on first request and reused after.
 */
package com.google.android.libraries.navigation.internal.adv;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class f_2 extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    public static final f_2 DEFAULT_INSTANCE;
    public int b;
    public int c;
    public int d;

    static {
        f_2 defaultInstance = new f_2();
        DEFAULT_INSTANCE = defaultInstance;
        bk_2.E(f_2.class, DEFAULT_INSTANCE);
    }

    private f_2() {
        dl_2 registry = dl_2.a;
    }

    @Override
    protected final Object a(int index, Object arg) {
        // Case 1 shares the default branch, so code 2 and every code outside 1 to 7 give null; for
        // example code 4 reaches case 3 and yields a new f_2.
        switch (index - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fields = {"", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new f_2();
            case 4:
                return new e_2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (f_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}

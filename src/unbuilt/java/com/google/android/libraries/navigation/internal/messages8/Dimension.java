/*
 * Dimension keeps two int fields and follows the same dispatch pattern as the other classes here:
 * a maps a code to the byte 1, a dm_2, a fresh instance, a builder, the default instance or the
 * shared be_2. For code 5 it returns a TimingBuilder, and that builder's constructor is seeded
 * with Dimension's default instance.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Dimension extends bk_2
        implements db_2 {

    public static final Dimension DEFAULT_INSTANCE = new Dimension();
    private static volatile di_2 parser;
    public int width;
    public int height;

    private Dimension() {
    }

    @Override
    protected final Object a(
            int methodToInvoke,
            Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {
                        "", "",};
                Dimension instance = DEFAULT_INSTANCE;
                return new dm_2(instance, "", objects);
            case 3:
                return new Dimension();
            case 4:
                return new TimingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = Dimension.parser;
                if (parser == null) {
                    // Each class locks its own class object, so building Dimension's be_2 never
                    // waits on another class's lock.
                    synchronized (Dimension.class) {
                        parser = Dimension.parser;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            Dimension.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        // Runs during class initialization, after DEFAULT_INSTANCE, declared above, has already
        // been assigned.
        bk_2.E(Dimension.class, DEFAULT_INSTANCE);
    }
}

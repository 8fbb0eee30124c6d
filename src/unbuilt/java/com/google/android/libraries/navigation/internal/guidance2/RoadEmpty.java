/*
 * Field-less record type whose dispatch method a(int, Object) answers each request number with one
 * of these: a constant 1, a dm_2 with no table, a fresh instance, a builder, the shared default,
 * or a lazily built be_2. DEFAULT_INSTANCE is created by its field initializer, which runs before
 * the static block registers it with bk_2.E because static initializers run in textual order.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RoadEmpty extends bk_2 implements db_2 {
    public static final RoadEmpty DEFAULT_INSTANCE = new RoadEmpty();
    /**
     * Stays null until the first method-6 request builds it under the class lock.
     */
    private static volatile di_2 PARSER = null;

    @Override
    protected final Object a(int i, Object obj) {
        int method = i - 1;
        // Always 1, because this type keeps no memoized initialization byte.
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method == 6) {
                            // Double-checked locking on the volatile PARSER: an unlocked read
                            // first, then a second read under the lock, so exactly one be_2 ends
                            // up stored.
                            di_2 protoType = PARSER;
                            if (protoType == null) {
                                synchronized (RoadEmpty.class) {
                                    protoType = PARSER;
                                    if (protoType == null) {
                                        protoType = new be_2(DEFAULT_INSTANCE);
                                        PARSER = protoType;
                                    }
                                }
                            }
                            return protoType;
                        }
                        // Method 1 and any number outside 0 to 6 return null.
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Each method-4 call returns a new RoadEmptyMessageBuilder.
                return new RoadEmptyMessageBuilder();
            }
            return new RoadEmpty();
        }
        RoadEmpty roadEmpty = DEFAULT_INSTANCE;
        // A null table is passed, in line with a type that declares no instance fields.
        return new dm_2(roadEmpty, "", null);
    }

    static {
        bk_2.E(RoadEmpty.class, DEFAULT_INSTANCE);
    }

    private RoadEmpty() {
    }
}

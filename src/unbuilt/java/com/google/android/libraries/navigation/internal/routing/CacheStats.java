/*
 * Carries a key, hit and miss counts and a byte total, and answers requests through one
 * integer-coded method a: case 0 returns a constant 1, case 2 wraps the shared default instance in
 * a dm_2, cases 3 to 5 return a new instance, a new ExtraMessageBuilder or the default instance,
 * and case 6 creates one be_2 lazily and then reuses it.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class CacheStats extends bk_2
        implements db_2 {
    private static volatile di_2 PARSER;
    public static final CacheStats DEFAULT_INSTANCE;

    static {
        CacheStats instance = new CacheStats();
        DEFAULT_INSTANCE = instance;
        bk_2.E(CacheStats.class, instance);
    }

    public String key = "";
    public int hits;
    public int misses;
    public long bytesUsed;

    private CacheStats() {
    }

    @Override
    protected final Object a(int methodToImplement, Object arg) {
        // The code is shifted down by one, so methodToImplement 1 reaches case 0 and 7 reaches
        // case 6. A value of 2, 8 or anything else falls to default and gets null.
        switch (methodToImplement - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {
                        "", "", "", ""
                };
                CacheStats defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            }
            case 3: {
                return new CacheStats();
            }
            case 4: {
                return new ExtraMessageBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                di_2 parser = PARSER;
                // This is checked twice. The unlocked read skips locking once PARSER is set, and
                // the read inside the lock stops two racing threads from each storing their own
                // be_2.
                if (parser == null) {
                    synchronized (CacheStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}

/*
 * Message type with four numeric settings and a flags bitmask, served by the bk_2 base through a()
 * with ConfigBuilder as its builder. Three settings start non-zero, so new instances and
 * DEFAULT_INSTANCE carry maxItems_ 100, retryCount_ 3 and timeoutMillis_ 30000, while limit_
 * starts at 0. a() returns byte 1 for methodId 1, a dm_2 for 3, a new instance for 4, the builder
 * for 5, the default for 6 and the parser for 7, and null otherwise.
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RetryConfig extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    public static final RetryConfig DEFAULT_INSTANCE = new RetryConfig();
    public int flags;
    public int limit_;
    public int maxItems_ = 100;
    public int retryCount_ = 3;
    public long timeoutMillis_ = 30000;

    static {
        bk_2.E(RetryConfig.class, DEFAULT_INSTANCE);
    }

    private RetryConfig() {
    }

    public static void resetMaxItems(RetryConfig retryConfig) {
        // Restores the initializer value 100 rather than zero and sets bit 0: flags 0 becomes 1
        // and flags 6 becomes 7.
        retryConfig.flags |= 1;
        retryConfig.maxItems_ = 100;
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object arg) {
        int step = methodId - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            if (step != 6) {
                                return null;
                            }
                            di_2 parser = PARSER;
                            if (parser == null) {
                                // Locks on the class so at most one parser is created, even when
                                // first calls arrive concurrently.
                                synchronized (RetryConfig.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new be_2(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigBuilder();
                }
                return new RetryConfig();
            }
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        return (byte) 1;
    }
}

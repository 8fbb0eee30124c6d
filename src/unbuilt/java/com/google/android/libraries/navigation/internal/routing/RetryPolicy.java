/*
 * Holds a bit field and a retry count that starts at 1, and answers requests through one
 * integer-coded method a. That method returns a constant 1, a dm_2 over the shared default
 * instance whose entries include ParkingDifficultyVerifier.INSTANCE, a new instance, a new
 * RetryPolicyBuilder, the default instance, or one lazily built be_2.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.act.ParkingDifficultyVerifier;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RetryPolicy extends bk_2
        implements db_2 {
    public static final RetryPolicy DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        RetryPolicy instance = new RetryPolicy();
        DEFAULT_INSTANCE = instance;
        bk_2.E(RetryPolicy.class, instance);
    }

    public int bitField;
    public int maxRetries;

    {
        maxRetries = 1;
    }

    private RetryPolicy() {
    }

    @Override
    protected final Object a(int methodToImplement, Object arg) {
        // For example, a(1, x) reaches case 0 because 1 - 1 = 0, and a(7, x) reaches case 6. A
        // call a(2, x) hits no case and returns null.
        switch (methodToImplement - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {
                        "", "", ParkingDifficultyVerifier.INSTANCE
                };
                RetryPolicy defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            }
            case 3: {
                return new RetryPolicy();
            }
            case 4: {
                return new RetryPolicyBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                di_2 parser = PARSER;
                // The unlocked read avoids the lock once PARSER is set. The second read inside the
                // lock keeps racing first callers from storing two separate be_2 objects.
                if (parser == null) {
                    synchronized (RetryPolicy.class) {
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

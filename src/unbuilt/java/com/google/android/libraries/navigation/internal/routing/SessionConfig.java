/*
 * Holds a private GuidanceState with a bit field and answers requests through one integer-coded
 * method a. Case 0 returns memoizedIsInitialized, which the default branch sets to 0 when arg is
 * null and to 1 otherwise. Case 2 wraps the shared default instance in a dm_2. Cases 3 to 5 return
 * a new instance, a new SessionConfigBuilder or the default instance, and case 6 lazily builds one
 * be_2.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.messages.HeaderMessage;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class SessionConfig extends bk_2
        implements db_2 {
    public static final SessionConfig DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        SessionConfig instance = new SessionConfig();
        DEFAULT_INSTANCE = instance;
        bk_2.E(SessionConfig.class, instance);
    }

    private int bitField;
    private GuidanceState settings;
    private HeaderMessage unknownFields;
    /**
     * The default branch never writes 2, so case 0 returns 2 until that branch has run at least
     * once.
     */
    private byte memoizedIsInitialized = 2;

    private SessionConfig() {
    }

    @Override
    protected final Object a(int methodToImplement, Object arg) {
        switch (methodToImplement - 1) {
            case 0: {
                return memoizedIsInitialized;
            }
            case 2: {
                Object[] objects = {
                        "", "", "",
                };
                SessionConfig defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            }
            case 3: {
                return new SessionConfig();
            }
            case 4: {
                return new SessionConfigBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                di_2 parser = PARSER;
                if (parser == null) {
                    // Locking happens only while PARSER is null. The re-read inside the lock keeps
                    // racing first calls from creating two be_2 objects.
                    synchronized (SessionConfig.class) {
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
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }
}

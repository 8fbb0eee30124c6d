/*
 * Holds a private RequestMessage with a bit field and answers requests through one integer-coded
 * method a. Case 0 returns memoizedIsInitialized, and case 2 wraps the shared default instance in
 * a dm_2. Cases 3 to 5 return a new instance, a new SessionStateBuilder or the default instance,
 * and case 6 lazily creates one be_2. Any other code records in that byte whether arg was null,
 * then returns null.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.messages.HeaderMessage;
import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class SessionState extends bk_2
        implements db_2 {
    public static final SessionState DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        // Runs once at class load, so the default instance is built and passed to bk_2.E before
        // SessionStateBuilder or case 5 reads it.
        SessionState instance = new SessionState();
        DEFAULT_INSTANCE = instance;
        bk_2.E(SessionState.class, instance);
    }

    private RequestMessage profile;
    private int bitField;
    private HeaderMessage unknownFields;
    /**
     * Starts at 2, outside the 0 or 1 that the default branch writes. For example, a(2, null) maps
     * to 1, hits default and leaves 0 for case 0 to return.
     */
    private byte memoizedIsInitialized = 2;

    private SessionState() {
        dl_2 emptyList = dl_2.a;
        bl_2 emptyIntList = bl_2.a;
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
                SessionState defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            }
            case 3: {
                return new SessionState();
            }
            case 4: {
                return new SessionStateBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                di_2 parser = PARSER;
                // Locks only while PARSER is null and re-reads it under the lock, so racing first
                // calls share one be_2.
                if (parser == null) {
                    synchronized (SessionState.class) {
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

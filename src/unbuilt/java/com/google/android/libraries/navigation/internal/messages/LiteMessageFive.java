/*
 * Defines a message type whose dispatch method a turns an integer code into one action. It can
 * report or store an initialized flag, create an instance or a builder, return the default
 * instance made when the class loads, build a dm_2 around that default, or return a parser that is
 * created at most once.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class LiteMessageFive extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    /**
     * Volatile, so a parser assigned under the class lock is seen by threads that read the field
     * without taking the lock; it stays null until the first parser request.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 PARSER;
    public static final LiteMessageFive DEFAULT_INSTANCE;
    private int bitField0_;
    private PayloadMessage payload_;
    private com.google.android.libraries.navigation.internal.act.RequestMessage metadata_;
    private byte memoizedIsInitialized = 2;

    private LiteMessageFive() {
    }

    // Dispatches the generated-message operation selected by methodId.
    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final java.lang.Object a(int methodId, java.lang.Object arg) {
        // For example, methodId 6 becomes ordinal 5 and returns DEFAULT_INSTANCE, while methodId 1
        // becomes ordinal 0 and returns the stored flag, which is 2 until something is stored.
        int ordinal = methodId - 1;
        byte initialized = 1;
        if (ordinal == 0) {
            return java.lang.Byte.valueOf(this.memoizedIsInitialized);
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new LiteMessageFive();
            }
            if (ordinal == 4) {
                return new com.google.android.libraries.navigation.internal.messages.LiteMessageFiveBuilder();
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                // Every ordinal not handled above ends here, including 1 and any value below 0 or
                // above 6; only whether arg is null decides the stored byte.
                if (arg == null) {
                    initialized = 0;
                }
                this.memoizedIsInitialized = initialized;
                return null;
            }
            com.google.android.libraries.navigation.internal.ado.di_2 parser = PARSER;
            com.google.android.libraries.navigation.internal.ado.di_2 result = parser;
            if (parser == null) {
                synchronized (LiteMessageFive.class) {
                    // Checked again inside the lock because another thread may have set PARSER
                    // after the unlocked read saw null.
                    com.google.android.libraries.navigation.internal.ado.di_2 current = PARSER;
                    com.google.android.libraries.navigation.internal.ado.di_2 created = current;
                    if (current == null) {
                        created = new com.google.android.libraries.navigation.internal.ado.be_2(DEFAULT_INSTANCE);
                        PARSER = created;
                    }
                    result = created;
                }
            }
            return result;
        }
        return new com.google.android.libraries.navigation.internal.ado.dm_2(DEFAULT_INSTANCE, "", new java.lang.Object[]{"", "", ""});
    }

    static {
        // During this first construction DEFAULT_INSTANCE is still null; the field is set before
        // the instance is handed to E.
        LiteMessageFive liteMessageFive = new LiteMessageFive();
        DEFAULT_INSTANCE = liteMessageFive;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(LiteMessageFive.class, liteMessageFive);
    }
}

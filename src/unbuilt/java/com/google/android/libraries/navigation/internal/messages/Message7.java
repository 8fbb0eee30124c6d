/*
 * Routes runtime requests through a by methodToInvoke minus one: it returns the default instance,
 * new Message7 objects, a Message7Builder, or a be_2 parser created once under the class lock.
 * Each construction reads dl_2.a, and the static block makes DEFAULT_INSTANCE before registering
 * it with bk_2.E.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class Message7 extends bk_2 implements db_2 {
    public static final Message7 DEFAULT_INSTANCE;
    /**
     * Holds 2 until a's default branch records 0 for a null arg or 1 for a non-null one.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField0_;
    private RequestMessage subMessage1_;
    private HeaderMessage subMessage2_;

    /**
     * Private, so only the static block and a's case 3 call it.
     */
    private Message7() {
        // The value is not used; reading the field makes sure its class is initialized.
        dl_2 sharedInstance = dl_2.a;
    }

    // Serves the message runtime's requests, chosen by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // With the shift by one, methodToInvoke 4 reaches case 3 and returns a new Message7;
        // request 2 has no case and goes to default.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new dm_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""});
            case 3:
                return new Message7();
            case 4:
                return new Message7Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Local copy shadows the volatile static; re-checking inside the lock means racing
                // threads end up with one be_2.
                di_2 PARSER = Message7.PARSER;
                if (PARSER == null) {
                    synchronized (Message7.class) {
                        PARSER = Message7.PARSER;
                        if (PARSER == null) {
                            PARSER = new be_2(Message7.DEFAULT_INSTANCE);
                            Message7.PARSER = PARSER;
                        }
                    }
                }
                return PARSER;
            default:
                if (arg == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }
                return null;
        }
    }

    private static volatile di_2 PARSER;

    static {
        // Set first so bk_2.E gets a non-null instance.
        DEFAULT_INSTANCE = new Message7();
        bk_2.E(Message7.class, Message7.DEFAULT_INSTANCE);
    }
}

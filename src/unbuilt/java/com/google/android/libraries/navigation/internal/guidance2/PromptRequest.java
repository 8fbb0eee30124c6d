/*
 * Defines a message type that holds a CoordinateMessage, an Animation and a bit field, with a byte
 * that caches the initialized state. The default instance is built once at class load and
 * registered via bk_2.E. a(n, o) dispatches on n - 1 to read or write that cached byte, or to
 * return the dm_2 description, new instances or PromptRequestBuilder objects. It can also return
 * the default, or a single shared be_2 made on first request.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.animation.Animation;
import com.google.android.libraries.navigation.internal.act.CoordinateMessage;

public final class PromptRequest extends bk_2 implements db_2 {
    public static final PromptRequest DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    /**
     * The field initializer puts 2 on every new instance, the default included; case 1 later
     * overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    public int bitField0;
    private CoordinateMessage timing;
    private Animation animation;

    private PromptRequest() {
    }

    static {
        final PromptRequest promptMessage = new PromptRequest();
        DEFAULT_INSTANCE = promptMessage;
        bk_2.E(PromptRequest.class, promptMessage);
    }

    @Override
    protected final Object a(final int n, final Object o) {
        // Subtracting one maps n = 1..7 onto cases 0..6, all of which are handled here; any other
        // n returns null.
        switch (n - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                // Example: a(2, null) leaves 0 and a(2, this) leaves 1; a following a(1, o)
                // returns that byte.
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(PromptRequest.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            case 3:
                return new PromptRequest();
            case 4:
                return new PromptRequestBuilder();
            case 5:
                return PromptRequest.DEFAULT_INSTANCE;
            case 6:
                // Lazily builds the shared be_2; the second read inside synchronized keeps a
                // thread that lost the race from replacing the one already stored.
                di_2 parser = PromptRequest.parser;
                if (parser != null) return parser;
                synchronized (PromptRequest.class) {
                    parser = PromptRequest.parser;
                    if (parser != null) {
                        return parser;
                    } else {
                        final be_2 be = new be_2(PromptRequest.DEFAULT_INSTANCE);
                        PromptRequest.parser = be;
                        return be;
                    }
                }
            default:
                return null;
        }
    }
}

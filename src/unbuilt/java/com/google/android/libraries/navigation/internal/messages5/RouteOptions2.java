/*
 * Message type whose dispatcher a, unlike most of its siblings, keeps state. memoizedInitialized
 * starts at 2, request codes outside the handled set overwrite it with 0 or 1 depending on whether
 * o is null, and a(1, o) reports the stored byte.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;

public final class RouteOptions2 extends bk_2 implements db_2 {
    public static final RouteOptions2 DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int memoizedFlags;
    private byte memoizedInitialized;
    private com.google.android.libraries.navigation.internal.aac.TimestampedPoint preferences;


    static {
        bk_2.E(RouteOptions2.class, DEFAULT_INSTANCE = new RouteOptions2());
    }

    private RouteOptions2() {
        // 2 is the value a(1, o) reports until some unhandled request code stores 0 or 1.
        this.memoizedInitialized = 2;
        bl_2 preferences_ = bl_2.a;
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                // Trace: a(2, null) has n - 1 == 1 and no matching case, so memoizedInitialized
                // becomes 0 and a later a(1, o) returns 0. a(2, o) with any non-null o makes it 1
                // instead.
                this.memoizedInitialized = (o == null) ? (byte) 0 : (byte) 1;
                return null;
            }
            case 6: {
                di_2 parser;
                if ((parser = RouteOptions2.PARSER) == null) {
                    synchronized (RouteOptions2.class) {
                        if ((parser = RouteOptions2.PARSER) == null) {
                            parser = (RouteOptions2.PARSER = new be_2(RouteOptions2.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return RouteOptions2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new RouteOptionsBuilder2();
            }
            case 3: {
                return new RouteOptions2();
            }
            case 2: {
                return new com.google.android.libraries.navigation.internal.ado.dm_2(RouteOptions2.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 0: {
                // Returns the byte field itself, not a constant, so the answer depends on the last
                // default-branch call.
                return this.memoizedInitialized;
            }
        }
    }
}

/*
 * Holds label_, a kind_ number, an extras_ field of type cb_2, count_ and tag_, and overrides the
 * operation call a(int, Object). Like RoutingOptions2 it keeps a memoized byte: code 1 returns it
 * and code 2 sets it to 0 or 1 by whether obj is null. Its field array carries
 * ShapeEnumVerifier.INSTANCE, which accepts only numbers ShapeKind.forNumber maps to nonzero,
 * together with StyleOptions.class.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ShapeMessage extends bg_2 implements bh_2 {
    public static final ShapeMessage DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    /**
     * Starts at 2 until code 2 is handled; unknown codes take the same branch, so they can also
     * rewrite it.
     */
    private byte memoizedIsInitialized = 2;
    public String label_ = "";
    public int kind_;
    /**
     * extras_ starts as the shared dl_2.a object, so fresh instances share one initial value
     * instead of each allocating their own; the strings start empty and count_ starts at 0.
     */
    public cb_2 extras_ = dl_2.a;
    public int count_ = 0;
    public String tag_ = "";

    static {
        ShapeMessage shapeMessage = new ShapeMessage();
        DEFAULT_INSTANCE = shapeMessage;
        bk_2.E(ShapeMessage.class, shapeMessage);
    }

    private ShapeMessage() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        di_2 protoType;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                if (obj == null) {
                    this.memoizedIsInitialized = (byte) 0;
                    return null;
                }
                this.memoizedIsInitialized = (byte) 1;
                return null;
            case 2:
                // ShapeEnumVerifier.INSTANCE sits third and StyleOptions.class last; the array and
                // its dm_2 are rebuilt on every code-3 call.
                objArr = new Object[]{"", "", ShapeEnumVerifier.INSTANCE, "", "", "", StyleOptions.class};
                ShapeMessage shapeMessage = DEFAULT_INSTANCE;
                return new dm_2(shapeMessage, "", objArr);
            case 3:
                return new ShapeMessage();
            case 4:
                return new ShapeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType2 = parser;
                if (protoType2 == null) {
                    // Checking parser again under the class lock ensures one be_2 wins a race; the
                    // volatile field makes it visible to later unlocked reads.
                    synchronized (ShapeMessage.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                    return protoType;
                }
                return protoType2;
        }
    }
}

/*
 * Carries four public int values and a shared default instance, whose ints are all zero, made once
 * in the static block and passed to bk_2.E. The method a answers each action code with byte 1, a
 * dm_2 over the default, a new IntQuad, a new IntQuadBuilder, the default, or a lazily cached
 * be_2.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class IntQuad extends bk_2 implements db_2 {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public static final IntQuad defaultInstance;
    private static volatile di_2 parser;

    private IntQuad() {
    }

    static {
        IntQuad intQuad = new IntQuad();
        defaultInstance = intQuad;
        bk_2.E(IntQuad.class, intQuad);
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", "", ""};
                IntQuad intQuad = defaultInstance;
                return new dm_2(intQuad, "", objArr);
            case 3:
                return new IntQuad();
            case 4:
                return new IntQuadBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked creation: the unlocked read serves later calls, and the re-read
                // under the class lock stops a thread that raced past the first null check from
                // storing a second be_2.
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (IntQuad.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}

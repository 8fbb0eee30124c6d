/*
 * Holds a public int mode with a private bitField and overrides the operation call a(int, Object).
 * By code it returns a fixed byte of 1, null for code 2 and unknown codes, a new dm_2 built from
 * DEFAULT_INSTANCE and a field array, a new blank instance, a ModeOptionsBuilder,
 * DEFAULT_INSTANCE, or a be_2 built once. The field array includes ModeEnumVerifier.INSTANCE,
 * which accepts only numbers that ModeKind.forNumber maps to nonzero.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ModeOptions extends bk_2 implements db_2 {
    public static final ModeOptions DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    private int bitField;
    /**
     * Starts at 0; as a public int it can be assigned any value directly.
     */
    public int mode;

    static {
        ModeOptions modeOptions = new ModeOptions();
        DEFAULT_INSTANCE = modeOptions;
        bk_2.E(ModeOptions.class, modeOptions);
    }

    private ModeOptions() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        di_2 protoType;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // A new dm_2 is built on every code-3 call rather than cached, pairing
                // DEFAULT_INSTANCE with this array.
                objArr = new Object[]{"", "", ModeEnumVerifier.INSTANCE};
                ModeOptions modeOptions = DEFAULT_INSTANCE;
                return new dm_2(modeOptions, "", objArr);
            case 3:
                return new ModeOptions();
            case 4:
                return new ModeOptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType2 = parser;
                if (protoType2 == null) {
                    // Re-reading parser under the lock keeps two racing threads from each creating
                    // a be_2.
                    synchronized (ModeOptions.class) {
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

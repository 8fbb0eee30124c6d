/*
 * Holds an int color, a string name and int pattern and width, and overrides the operation call
 * a(int, Object) like SpanOptions, with no memoized byte. Its field array carries two verifier
 * instances from the style package.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.style.PatternEnumVerifier;
import com.google.android.libraries.navigation.internal.style.WidthEnumVerifier;

public final class StyleOptions extends bk_2 implements db_2 {
    public static final StyleOptions DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public int color;
    /**
     * name starts empty rather than null; color, pattern and width start at 0.
     */
    public String name = "";
    public int pattern;
    public int width;

    static {
        StyleOptions styleOptions = new StyleOptions();
        DEFAULT_INSTANCE = styleOptions;
        bk_2.E(StyleOptions.class, styleOptions);
    }

    private StyleOptions() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        di_2 protoType;
        switch (i - 1) {
            case 0:
                // Code 1 always yields 1 and code 2 only returns null, since there is no memoized
                // byte to update.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Built anew on each code-3 call; PatternEnumVerifier.INSTANCE comes fourth and
                // WidthEnumVerifier.INSTANCE sixth, each following a plain entry.
                objArr = new Object[]{"", "", "", PatternEnumVerifier.INSTANCE, "", WidthEnumVerifier.INSTANCE};
                StyleOptions styleOptions = DEFAULT_INSTANCE;
                return new dm_2(styleOptions, "", objArr);
            case 3:
                return new StyleOptions();
            case 4:
                return new StyleBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType2 = parser;
                if (protoType2 == null) {
                    // Re-reading parser under the class lock keeps a race from creating two be_2
                    // objects.
                    synchronized (StyleOptions.class) {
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

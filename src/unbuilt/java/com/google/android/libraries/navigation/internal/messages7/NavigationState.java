/*
 * Defines NavigationState, a type on bk_2 holding three int fields and a nested Instruction. A
 * shared default instance is created and registered with bk_2.E when the class loads. The method a
 * dispatches on a method code to message info, new instances, a NavigationStateBuilder, the
 * default, or a cached parser.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class NavigationState extends bk_2 implements db_2 {

    public static final NavigationState DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int endIndex_;
    /**
     * This field starts null in a new instance because the constructor sets nothing, so
     * DEFAULT_INSTANCE holds null here too.
     */
    public Instruction instruction_;
    public int startIndex_;
    public int stepCount_;

    static {
        NavigationState defaultInstance = new NavigationState();
        DEFAULT_INSTANCE = defaultInstance;
        bk_2.E(NavigationState.class, defaultInstance);
    }

    private NavigationState() {
    }

    // Runtime dispatch: the method code selects message info, a new instance, a builder, the default or the parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // EnumValidator2.INSTANCE sits fourth among the five entries given to dm_2.
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EnumValidator2.INSTANCE, ""});
            case 3:
                return new NavigationState();
            case 4:
                return new NavigationStateBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                // Creation is double-checked, which keeps one be_2 per class even when first calls
                // arrive concurrently.
                if (protoType == null) {
                    synchronized (NavigationState.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}

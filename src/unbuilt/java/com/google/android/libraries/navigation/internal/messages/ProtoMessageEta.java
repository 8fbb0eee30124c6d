/*
 * Defines a message type with int, list and nested message fields, whose dispatch method a hands
 * out DEFAULT_INSTANCE, new ProtoMessageEta and ProtoMessageEtaBuilder objects, a lazily created
 * parser and a dm_2. Unlike the plainer message types, its dm_2 argument array carries
 * EnumVerifier.INSTANCE, so that check travels with the array. The constructor also gives
 * listValues a starting value.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.bv_2;
import com.google.android.libraries.navigation.internal.ado.co_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.image.ImageDimensions;

public final class ProtoMessageEta extends bk_2 implements db_2 {
    public static final ProtoMessageEta DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int firstInt;
    public int secondInt;
    public ImageDimensions messageValue;
    private TokenMessage subMessageB;
    public int thirdInt;
    public int fourthInt;
    /**
     * Set to 2 in the constructor and later overwritten with 0 or 1 by the default branch of a.
     */
    private byte memoizedIsInitialized;
    public bv_2 listValues;

    static {
        ProtoMessageEta protoMessageEta = new ProtoMessageEta();
        DEFAULT_INSTANCE = protoMessageEta;
        bk_2.E(ProtoMessageEta.class, protoMessageEta);
    }

    private ProtoMessageEta() {
        memoizedIsInitialized = 2;
        // listValues starts as co_2.a, so a newly built instance, DEFAULT_INSTANCE included, does
        // not start with null there.
        bv_2 bv = co_2.a;
        listValues = bv;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        int l;
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // Position 2 of the array holds EnumVerifier.INSTANCE, which accepts only 0 and 1
                // by way of ProtoEnumOption.forNumber.
                Object[] objects = new Object[]{"", "", EnumVerifier.INSTANCE, "", "", "", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageEta();
            case 4:
                return new ProtoMessageEtaBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    // The second null check under the class lock means concurrent first callers
                    // all share one be_2.
                    synchronized (ProtoMessageEta.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                if (arg == null) {
                    l = 0;
                } else {
                    l = 1;
                }
                this.memoizedIsInitialized = (byte) l;
                return null;
        }
    }
}

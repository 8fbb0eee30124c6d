/*
 * Defines Landmark, a type on bk_2 holding two cb_2 fields. A default instance is created and
 * registered with bk_2.E when the class loads. The constructor sets both fields to dl_2.a rather
 * than leaving them null. The method a dispatches on a method code to message info, new instances,
 * a LandmarkBuilder, the default, or a cached parser.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Landmark extends bk_2 implements db_2 {

    public static final Landmark DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public cb_2 primaryLandmark_;
    public cb_2 secondaryLandmark_;

    static {
        Landmark defaultInstance = new Landmark();
        DEFAULT_INSTANCE = defaultInstance;
        bk_2.E(Landmark.class, defaultInstance);
    }

    private Landmark() {
        // Both fields point at the one shared dl_2.a object. As a result, every new Landmark,
        // including the default, starts with the same value in both fields.
        cb_2 emptyByteString = dl_2.a;
        this.primaryLandmark_ = emptyByteString;
        this.secondaryLandmark_ = emptyByteString;
    }

    // Runtime dispatch: the method code selects message info, a new instance, a builder, the default or the parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The two-entry array is handed to dm_2 together with DEFAULT_INSTANCE, and a new
                // dm_2 is built on every call with this code.
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Landmark();
            case 4:
                return new LandmarkBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                // This is a double check: the volatile read avoids the lock after first use, and
                // the second read inside the lock keeps the parser unique.
                if (protoType == null) {
                    synchronized (Landmark.class) {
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

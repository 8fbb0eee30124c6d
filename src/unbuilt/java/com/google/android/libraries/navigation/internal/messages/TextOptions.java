/*
 * Holds a private bitField plus title, label, limit, maxSize and enabled; its constructor gives
 * every instance, the default included, empty strings, limit 10 and maxSize 5120 instead of zero
 * values, while enabled stays false. The method a dispatches like its siblings, returning byte 1,
 * a dm_2, a new TextOptions, a new TextOptionsBuilder, the default, or a lazily shared be_2.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TextOptions extends bk_2 implements db_2 {
    private int bitField;
    public String title;
    public String label;
    public int limit;
    public int maxSize;
    public boolean enabled;

    private TextOptions() {
        dl_2 emptyRegistry = dl_2.a;
        this.title = "";
        this.label = "";
        this.limit = 10;
        this.maxSize = 5120;
        bl_2 extensionLite = bl_2.a;
    }

    /**
     * Declared above the static block, so by Java's top-to-bottom static initialization it is
     * already set when bk_2.E runs; moving the block above this line would pass null.
     */
    public static final TextOptions defaultInstance = new TextOptions();
    private static volatile di_2 parser;

    static {
        bk_2.E(TextOptions.class, defaultInstance);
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
                Object[] objArr = {"", "", "", "", "", ""};
                TextOptions textOptions = defaultInstance;
                return new dm_2(textOptions, "", objArr);
            case 3:
                return new TextOptions();
            case 4:
                return new TextOptionsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The unlocked read returns the stored be_2 on later calls; the locked re-read
                // prevents a second one from being stored.
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (TextOptions.class) {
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

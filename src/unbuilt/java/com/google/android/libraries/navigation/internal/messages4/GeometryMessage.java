/*
 * Holds six public floats, a boolean and two ints, plus a cu-typed field that starts as the shared
 * cu.a instead of null. Its a() switch builds a dm_2 from an eleven-entry array whose ninth entry
 * is FieldInfoHolder.FIELD_INFO. It also returns the shared default instance, new instances, a
 * GeometryMessageBuilder over that default, or a single parser built the first time one is
 * requested.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class GeometryMessage extends bk_2
        implements db_2 {

    public static final GeometryMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float width;
    public float height;
    public boolean enabled;
    public int count;
    /**
     * Every new instance, including the default, starts out referencing the same cu.a object.
     */
    public cu extra = cu.a;

    static {
        GeometryMessage instance = new GeometryMessage();
        DEFAULT_INSTANCE = instance;
        E(GeometryMessage.class, instance);
    }

    private GeometryMessage() {
    }

    public int flagsValue;

    // Message runtime dispatch: info, new instance, builder, default instance and parser.
    @Override
    protected final Object a(int op, Object arg1) {
        return switch (op - 1) {
            case 0 -> (byte) 1;
            // The first time this branch runs, reading FieldInfoHolder.FIELD_INFO initializes that
            // holder class; a new dm_2 is built on every call.
            case 2 -> new dm_2(DEFAULT_INSTANCE, "", new Object[]{
                    "", "", "", "",
                    "", "", "", "",
                    FieldInfoHolder.FIELD_INFO, "", ""
            });
            case 3 -> new GeometryMessage();
            case 4 -> new GeometryMessageBuilder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (GeometryMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // The parser is built over the default instance and is stored only if
                            // no other thread stored one first.
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> null;
        };
    }

}

/*
 * Holds a message whose only instance field is items, a bv_2 that starts as co_2.a. The static
 * block builds the shared default and passes it to bk_2.E. Method a returns that default, new
 * instances, an ItemsMessageBuilder, a dm_2 over the default, or a be_2 created on the first
 * parser request.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bv_2;
import com.google.android.libraries.navigation.internal.ado.co_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ItemsMessage extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final ItemsMessage defaultInstance;
    public bv_2 items;

    static {
        defaultInstance = new ItemsMessage();
        bk_2.E(ItemsMessage.class, defaultInstance);
    }

    /**
     * Every new instance, the default included, starts with items set to the same co_2.a object,
     * so items is not null right after construction.
     */
    private ItemsMessage() { this.items = co_2.a; }

    @Override
    protected final Object a(int method, Object obj) {
        // Request 5 maps to case 4 and returns a new ItemsMessageBuilder. Request 2 falls to
        // default and returns null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return new dm_2(defaultInstance, "", new Object[]{""});
            case 3: return new ItemsMessage();
            case 4: return new ItemsMessageBuilder();
            case 5: return defaultInstance;
            case 6: {
                di_2 localParser = parser;
                if (localParser == null) {
                    synchronized (ItemsMessage.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new be_2(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            default: return null;
        }
    }
}

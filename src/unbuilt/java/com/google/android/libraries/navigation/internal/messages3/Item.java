/*
 * Holds an Item as a lite protobuf message with a LatLng2 detail, an int index and a repeated int
 * list. The static block makes and registers the default instance; dynamicMethod answers runtime
 * requests with that default, new Items, ItemBuilder objects, a schema over defaultInstance, and a
 * parser created on first demand.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.geometry.LatLng2;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.Internal;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Item extends GeneratedMessageLite<Item, ItemBuilder> implements MessageLiteOrBuilder {
    public static final Item defaultInstance;
    private static volatile Parser parser;
    public LatLng2 detail;
    public int index;
    /**
     * Starts as the shared immutable empty list, so code must swap in a mutable copy before adding
     * values; until then new Items all share this one object.
     */
    public Internal.IntList values = IntArrayList.EMPTY_LIST;

    static {
        Item item = new Item();
        defaultInstance = item;
        registerDefaultInstance(Item.class, item);
    }

    private Item() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Request code 2 has no case and, like any other unlisted code, ends at the final return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objs = new Object[]{
                    "", "", "",
                };
                return new RawMessageInfo(defaultInstance, "", objs);

            case 3:
                return new Item();

            case 4:
                return new ItemBuilder();

            case 5:
                return defaultInstance;

            case 6:
                Parser p = parser;
                if (p != null) {
                    return p;
                }
                // The second read under the lock matters: another thread may have set parser since
                // the first check.
                synchronized (Item.class) {
                    p = parser;
                    if (p == null) {
                        p = new DefaultInstanceBasedParser(defaultInstance);
                        parser = p;
                    }
                }
                return p;

            case 7:
                return null;

            default:
        }

        return null;
    }
}

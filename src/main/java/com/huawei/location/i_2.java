/*
 * Helper that fills a raw HashMap keyed by int with two name entries, one per key argument.
 */
package com.huawei.location;

import java.util.HashMap;

public final class i_2 {
    // puts both key/value pairs into the given map
    public static void a(final int kind_text,
                         final HashMap mapText,
                         final String kindTextName,
                         final int kind,
                         final String kindName) {
        // If kind_text equals kind, the second put overwrites this entry and only kindName
        // remains.
        mapText.put(kind_text, kindTextName);
        mapText.put(kind, kindName);
    }
}

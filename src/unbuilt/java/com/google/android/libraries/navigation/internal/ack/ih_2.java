/*
 * Converts an int to a b_2 through b_2.b, returning b_2.CENTER when that lookup gives null.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.ado.bt_2;

final class ih_2 implements
        bt_2 {

    public ih_2() {
    }

    @Override
    public final Object a(int arg) {
        b_2 internalVal = b_2.b(arg);
        return internalVal == null ? b_2.CENTER : internalVal;
    }
}

/*
 * Extends oc.d_2 with b(), a kind number that is 1, 2 or 3 in d_2, e_2 and c_2.
 */
package com.google.android.libraries.navigation.internal.qr;

public interface f_2 extends com.google.android.libraries.navigation.internal.oc.d_2 {
    int b();
}

/*
 * Builds on kq: its superclass gets kq.a, and kq's op 4 returns a new kp_2.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class kp_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public kp_2() {
        super(kq.a);
    }
}

/*
 * Companion of kb_2, whose code 5 returns a new one; starts from kb_2.a.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class ka_2 extends com.google.android.libraries.navigation.internal.ado.bf_2 implements com.google.android.libraries.navigation.internal.ado.bh_2 {
    public ka_2() {
        super(kb_2.a);
    }
}

/*
 * Paired with jt_2: its code 5 returns a new js_2 seeded with jt_2.a.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class js_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public js_2() {
        super(jt_2.a);
    }
}

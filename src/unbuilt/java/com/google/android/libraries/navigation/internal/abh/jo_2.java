/*
 * Companion of jp_2, whose code 5 returns a new one; it starts from jp_2.a.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class jo_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public jo_2() {
        super(jp_2.a);
    }
}

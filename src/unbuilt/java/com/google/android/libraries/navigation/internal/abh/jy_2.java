/*
 * Companion of jz, which returns a new jy_2 for code 5; starts from jz.a.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class jy_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public jy_2() {
        super(jz.a);
    }
}

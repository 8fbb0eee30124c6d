/*
 * Its only constructor passes l_2's static field a to the superclass.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class k_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public k_2() {
        super(l_2.a);
    }
}

/*
 * Its only constructor passes kh_2's static field a to the superclass.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class kg_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public kg_2() {
        super(kh_2.a);
    }
}

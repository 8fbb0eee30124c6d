/*
 * Builds on ku_2: its superclass gets ku_2.a, and ku_2's op 4 returns a new kt_2.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class kt_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public kt_2() {
        super(ku_2.a);
    }
}

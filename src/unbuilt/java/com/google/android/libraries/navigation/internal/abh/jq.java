/*
 * Companion of jr_2, created by its code 5 and seeded with jr_2.a.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class jq extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public jq() {
        super(jr_2.a);
    }
}

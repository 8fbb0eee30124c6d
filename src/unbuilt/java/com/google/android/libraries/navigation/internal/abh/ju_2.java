/*
 * Made by jv_2's code 5; its constructor starts from jv_2.a.
 */
package com.google.android.libraries.navigation.internal.abh;

public final class ju_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ju_2() {
        super(jv_2.a);
    }
}

/*
 * Appends long values to the list field b of the ko_2 it holds; it is constructed around ko_2.a.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class kn_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public kn_2() {
        super(ko_2.a);
    }

    /**
     * Before writing, it calls x() when the held object's G() is false, then swaps ko_2.b for
     * bk_2.x(values) when values.c() is false, so f(value) acts on the list left in place after
     * both steps.
     */
    public final void c(long value) {
        if (!this.b.G()) {
            x();
        }
        ko_2 message = (ko_2) this.b;
        ko_2 defaultInstance = ko_2.a;
        com.google.android.libraries.navigation.internal.ado.bv_2 values = message.b;
        if (!values.c()) {
            message.b = com.google.android.libraries.navigation.internal.ado.bk_2.x(values);
        }
        message.b.f(value);
    }
}

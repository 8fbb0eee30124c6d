/*
 * Stateless singleton check that accepts an int only when kl_2.b finds an entry for it; km_2 puts
 * a into its dispatcher's descriptor array.
 */
package com.google.android.libraries.navigation.internal.aem;

final class kk_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
    static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new kk_2();

    private kk_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bq_2
    public final boolean a(int i) {
        return kl_2.b(i) != null;
    }
}

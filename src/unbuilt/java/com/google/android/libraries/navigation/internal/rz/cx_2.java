/*
 * Supplies the n_2 sources, de, df_2, ec_2 and tracker that ci_2 reaches through the controller's
 * p.
 */
package com.google.android.libraries.navigation.internal.rz;

interface cx_2 {
    n_2 a();

    n_2 b();

    n_2 c();

    de d();

    df_2 e();

    ec_2 f();

    com.google.android.libraries.navigation.internal.sw.c_2 h();
}

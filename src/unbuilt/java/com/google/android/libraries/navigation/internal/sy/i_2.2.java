/*
 * Mutable holder of twelve values that j_2's constructor copies field by field; it assigns nothing
 * itself, so any field left unset reaches j_2 as null.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.resource.bh_2;
import com.google.android.libraries.navigation.internal.resource.x_2;

public final class i_2 {
    public bh_2 a;
    public x_2 b;
    public com.google.android.libraries.navigation.internal.mz.a_2 c;
    public com.google.android.libraries.navigation.internal.mz.a_2 d;
    public bh_2 e;
    public x_2 f;
    public com.google.android.libraries.navigation.internal.mz.a_2 g;
    public bh_2 h;
    public x_2 i;
    public com.google.android.libraries.navigation.internal.mz.a_2 j;
    public x_2 k;
    public com.google.android.libraries.navigation.internal.mz.a_2 l;
}

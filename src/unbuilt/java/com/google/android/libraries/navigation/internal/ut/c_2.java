/*
 * Extends cf a_2 with b, which returns a ud a_2.
 */
package com.google.android.libraries.navigation.internal.ut;

public interface c_2 extends com.google.android.libraries.navigation.internal.cf.a_2 {
    com.google.android.libraries.navigation.internal.ud.a_2 b();
}

/*
 * Declares one method, a(), that returns an oc.b_2.
 */
package com.google.android.libraries.navigation.internal.ph;

public interface b_2 {
    com.google.android.libraries.navigation.internal.oc.b_2 a();
}

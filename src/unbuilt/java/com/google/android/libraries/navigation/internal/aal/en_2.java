/*
 * Callback interface with one method that receives an eo_2 tier and an int.
 */
package com.google.android.libraries.navigation.internal.aal;

public interface en_2 {
    void d(eo_2 tier, int value);
}

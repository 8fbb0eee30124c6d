/*
 * Callback handed one result object through onResult; the result type is not fixed.
 */
package com.google.android.libraries.navigation.internal.vg;

public interface ResultCallback {
    void onResult(Object obj);
}

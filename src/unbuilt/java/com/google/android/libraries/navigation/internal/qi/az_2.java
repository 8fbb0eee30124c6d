/*
 * Callback that takes an int code, a style table handle and a message string.
 */
package com.google.android.libraries.navigation.internal.qi;

public interface az_2 {
    void j(
            int errorCode,
            com.google.android.libraries.navigation.internal.px.bb_2 styleTableHandle,
            String message
    );
}

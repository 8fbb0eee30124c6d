/*
 * Callback that receives one server quota result with its optional info and message strings.
 */
package com.google.android.libraries.navigation.internal.aal;

public interface gc_2 {
    void e(boolean quotaExceeded, boolean blocked, String info, String message);
}

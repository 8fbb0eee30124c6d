/*
 * Listener that gi_2.a() calls with the request itself.
 */
package com.google.android.libraries.navigation.internal.aal;

public interface gg_2 {
    void a(gi_2 request);
}

/*
 * Exposes an int, an aq_2 and a boolean through three no-argument calls.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public interface ap_2 {

    int a();

    aq_2 b();

    boolean c();
}

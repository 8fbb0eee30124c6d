/*
 * Single-call interface whose one method takes an oo.t_2 and a px.aq_2 together and returns
 * nothing.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public interface ab_2 {

    void a(com.google.android.libraries.navigation.internal.oo.t_2 request,
            com.google.android.libraries.navigation.internal.px.aq_2 viewport);

}

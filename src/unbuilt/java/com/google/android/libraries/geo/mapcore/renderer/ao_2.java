/*
 * Two event calls, C and D, each taking an untyped Object and returning nothing.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public interface ao_2 {

    void C(Object event);

    void D(Object event);

}

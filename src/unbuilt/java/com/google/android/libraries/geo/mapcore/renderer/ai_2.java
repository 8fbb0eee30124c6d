/*
 * Abstract holder with three accessors: one returning a p.c_2 and two, b and c, returning yg.ao_2
 * values of the same type.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public abstract class ai_2 {

    public abstract com.google.android.libraries.navigation.internal.p.c_2 a();

    public abstract com.google.android.libraries.navigation.internal.yg.ao_2 b();

    public abstract com.google.android.libraries.navigation.internal.yg.ao_2 c();

}

/*
 * Abstract type whose a returns an al_2 and whose other four methods take an int, a boolean, an
 * fq_2 and an int and return nothing.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.messages5.fq_2;

public abstract class ak_2 {

    public abstract al_2 a();

    public abstract void b(int level);

    public abstract void c(boolean enabled);

    /**
     * The fq_2 passed here has the same type that al_2.g returns.
     */
    public abstract void d(fq_2 polyline);

    public abstract void e(int mode);
}

/*
 * Partial ao_2 implementation: D is fixed as a no-op that subclasses cannot override, so they only
 * supply C.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public abstract class an_2 implements ao_2 {

    @Override
    public final void D(Object event) {
    }
}

/*
 * Holds a render surface's size and clear color in volatile fields. setClearColor replaces the
 * whole array instead of changing it in place, so another thread reads either the old color or the
 * new one, never a mix.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public class RenderSurface {
    protected volatile float[] clearColor = new float[4];
    /**
     * getWidth and getHeight cast this to GammaProvider, so any size assigned here must be that
     * type.
     */
    protected volatile Dimensions size = new GammaProvider(0, 0);

    public RenderSurface(int width, int height) {
        this.size = new GammaProvider(width, height);
        setClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    }

    public boolean isValid() {
        throw null;
    }

    public final int getHeight() {
        return ((GammaProvider) this.size).height;
    }

    public final int getWidth() {
        return ((GammaProvider) this.size).width;
    }

    public final void setClearColor(float f, float f2, float f3, float f4) {
        this.clearColor = new float[]{f, f2, f3, f4};
    }
}

/*
 * Wraps an EGLSurface so it can be passed around; EglUtil.getSurface unwraps it.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import javax.microedition.khronos.egl.EGLSurface;

final class EglSurfaceHolder {
    public final EGLSurface surface;

    public EglSurfaceHolder(EGLSurface surface) {
        this.surface = surface;
    }
}

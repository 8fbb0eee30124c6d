/*
 * Gathers EGL helpers around holder objects: sentinel holders for "no display", "no context" and
 * "no surface", static accessors that unwrap a holder to the raw EGL object, and one shared
 * EglHelper returned to every caller through the EglHelperProvider interface.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.common.Preconditions;

import java.util.Objects;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglUtil implements EglHelperProvider {
    /**
     * These sentinels wrap the EGL10 "none" constants, so code can compare or pass a holder
     * instead of a raw null-like EGL value.
     */
    public static final EglDisplayHolder NO_DISPLAY = new EglDisplayHolder(EGL10.EGL_NO_DISPLAY);
    public static final EglContextHolder NO_CONTEXT = new EglContextHolder(EGL10.EGL_NO_CONTEXT);
    public static final EglSurfaceHolder NO_SURFACE = new EglSurfaceHolder(EGL10.EGL_NO_SURFACE);
    /**
     * One Egl10Helper is created for the class and shared by every EglUtil instance.
     */
    private static final EglHelper defaultState = new Egl10Helper();

    public static EGLConfig getConfig(EglConfigHolder eGLConfigHolder) {
        Preconditions.checkArgument(true);
        return eGLConfigHolder.config;
    }

    public static EGLContext getContext(EglContextHolder eGLContextHolder) {
        Preconditions.checkArgument(true);
        return eGLContextHolder.context;
    }

    public static EGLDisplay getDisplay(EglDisplayHolder eGLDisplayHolder) {
        // A null display holder fails the precondition check before the field read; for the other
        // accessors, a null holder fails at the field read with a NullPointerException.
        Preconditions.checkArgument(Objects.nonNull(eGLDisplayHolder));
        return eGLDisplayHolder.display;
    }

    public static EGLSurface getSurface(EglSurfaceHolder eGLSurfaceHolder) {
        Preconditions.checkArgument(true);
        return eGLSurfaceHolder.surface;
    }

    /**
     * Every call returns the same static helper instance.
     */
    @Override
    public final EglHelper getHelper() {
        return defaultState;
    }
}

package com.renvelia.devicefingerprint.datacollectors

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import com.renvelia.devicefingerprint.models.devicedataholder.GPUInfo
import com.renvelia.devicefingerprint.tools.CrashReporter

/**
 * Reads the GPU's vendor, renderer, version and extensions through a throwaway 1x1 pbuffer
 * OpenGL ES 2 context; any failure gives an empty [GPUInfo].
 */
internal class AppListCollector {

    fun gpuInfo(): GPUInfo {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        try {
            val version = IntArray(2)
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) return GPUInfo()
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            val configAttributes = intArrayOf(
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
            )
            if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                return GPUInfo()
            }
            val context = EGL14.eglCreateContext(
                display, configs[0], EGL14.EGL_NO_CONTEXT,
                intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
            )
            val surface = EGL14.eglCreatePbufferSurface(
                display, configs[0], intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0
            )
            try {
                EGL14.eglMakeCurrent(display, surface, surface, context)
                return GPUInfo(
                    GLES20.glGetString(GLES20.GL_VENDOR).orEmpty(),
                    GLES20.glGetString(GLES20.GL_RENDERER).orEmpty(),
                    GLES20.glGetString(GLES20.GL_VERSION).orEmpty(),
                    GLES20.glGetString(GLES20.GL_EXTENSIONS).orEmpty()
                )
            } finally {
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
                EGL14.eglDestroySurface(display, surface)
                EGL14.eglDestroyContext(display, context)
            }
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            return GPUInfo()
        } finally {
            EGL14.eglTerminate(display)
        }
    }
}

/*
 * Crashloop handling whose initialize loads the native library, then runs native class setup
 * followed by a native reset.
 */
package com.google.android.apps.gmm.recovery.crashloop;

import android.content.Context;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.UsedByReflection;

/**
 * Crashloop handler that detects crashloops natively.
 */
class NativeCrashloopHandler implements CrashloopHandler {

  @Override
  public final void initialize(Context applicationContext) {
    // The library must load before either native call below, or those calls throw
    // UnsatisfiedLinkError.
    NativeHelper.ensureLibraryLoaded();
    nativeInitClass();
    nativeReset();
  }

  // Invoked from native code.
  @UsedByReflection
  private native void nativeSignalSafeDetectAndMaybeHandleCrashloop();

  private static native boolean nativeInitClass();

  private native void nativeReset();
}

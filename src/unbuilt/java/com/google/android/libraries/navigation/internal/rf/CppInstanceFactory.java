/*
 * Creates a DecorationCppInstance and allocates its native counterpart, storing the returned
 * handle on the Java object before handing it out.
 */
package com.google.android.libraries.navigation.internal.rf;

import com.google.android.libraries.geo.navcore.decoration.jni.DecorationCppInstance;
import com.google.android.libraries.navigation.internal.aes.Provider2;

public final class CppInstanceFactory implements Provider2 {

  @Override
  public final Object create() {
    DecorationCppInstance cppInstance = new DecorationCppInstance();
    cppInstance.nativeHandle = cppInstance.nativeAllocate();
    return cppInstance;
  }
}

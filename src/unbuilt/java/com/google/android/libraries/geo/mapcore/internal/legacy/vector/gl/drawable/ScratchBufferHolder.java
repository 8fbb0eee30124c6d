/*
 * Gives each thread its own GrowableBuffer, created with size 1024 on that thread's first get.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.common.GrowableBuffer;

final class ScratchBufferHolder extends ThreadLocal {
  public ScratchBufferHolder() {
  }

  @Override // java.lang.ThreadLocal
  protected final Object initialValue() {
    return new GrowableBuffer(1024);
  }
}

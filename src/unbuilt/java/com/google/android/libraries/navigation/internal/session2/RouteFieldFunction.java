/*
 * Function that takes a ViewportHolder, has it build camera info and returns that info's zoom; the
 * built info must be a BaseCameraInfo.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.camera.BaseCameraInfo;
import com.google.android.libraries.navigation.internal.viewport.ViewportHolder;

import java.util.function.Function;

public final class RouteFieldFunction implements Function
{

  @Override
  public Object apply(final Object o)
  {
    ViewportHolder input = (ViewportHolder) o;
    BaseCameraInfo cameraInfo = (BaseCameraInfo) input.buildCameraInfo();
    return cameraInfo.zoom;
  }
}

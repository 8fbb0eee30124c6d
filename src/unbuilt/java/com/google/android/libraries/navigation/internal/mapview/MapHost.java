package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.injection.dd_2;
import com.google.android.libraries.navigation.internal.nw.a_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

/** Supplies the components a {@link MapController} is built from. */
public interface MapHost extends a_2 {
  /**
   * MapController.create() calls this after its renderer field is set and before the presenter is
   * built.
   */
  void e();

  /** Returns a listener to register with the map's callbacks, or null if there is none. */
  dd_2 d();

  ao_2 b();

  com.google.android.libraries.navigation.internal.yg.ao_2 bH();

  com.google.android.libraries.navigation.internal.nv.a_2 a();

}

/*
 * Reacts to a setting event that carries a Boolean by updating the owner's CameraController, but
 * only while its mode is plain NAVIGATION and the value differs from navigating.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.navigation.internal.yg.as_2;

final class CameraSettingListener implements com.google.android.libraries.navigation.internal.nm.t_2 {
  final BonusAmountAdapter owner;

  public CameraSettingListener(BonusAmountAdapter bonusAmountAdapter) {
    this.owner = bonusAmountAdapter;
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.nm.m_2 e) {
    com.google.android.libraries.navigation.internal.yk.j_2 logger = BonusAmountAdapter.LOGGER;
    if (e != null) {
      e.c();
    }
    Boolean value = (Boolean) e.c();
    as_2.q(value);
    boolean booleanValue = value;
    CameraController controller = owner.cameraController;
    if (controller.mode == com.google.android.libraries.navigation.internal.ea.c_2.NAVIGATION
        && controller.navigating != booleanValue) {
      controller.navigating = booleanValue;
      // A missing renderer is built with the new value already in navigating; otherwise only its
      // render properties are refreshed.
      if (controller.renderer == null) {
        controller.renderer = controller.createRenderer();
        return;
      }
      controller.renderer.f(controller.getRenderProperties());
    }
  }
}

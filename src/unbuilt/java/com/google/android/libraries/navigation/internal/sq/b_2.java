/*
 * Factory that creates a NavApiImpl on an executor and stores in it the result of registering an
 * ac_2 callback on a handle.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.geo.navcore.guidance.impl.NavApiImpl;
import com.google.android.libraries.geo.navcore.guidance.impl.ac_2;
import com.google.android.libraries.navigation.internal.ib.z_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class b_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 handleProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 stateProvider;

  public b_2(
      com.google.android.libraries.navigation.internal.afp.a_2 handleProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 stateProvider) {
    this.handleProvider = handleProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public final Object a() {
    bh_2 handle = (bh_2) this.handleProvider.a();
    bl_2 executor = ((z_2) this.stateProvider).a();
    NavApiImpl navApiImpl = new NavApiImpl(executor);
    // The ac_2 callback holds a reference back to navApiImpl, so the instance must exist before
    // field a is set; the assignment runs under navApiImpl's monitor so code that synchronizes on
    // the same instance sees the stored value.
    synchronized (navApiImpl) {
      navApiImpl.a = com.google.android.libraries.navigation.internal.xz.a_2.a(handle).b(new ac_2(navApiImpl), executor);
    }
    return navApiImpl;
  }
}

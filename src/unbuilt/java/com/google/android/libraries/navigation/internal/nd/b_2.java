/*
 * Implements a_2 with AnimationUtils.currentAnimationTimeMillis, the Android animation clock in
 * milliseconds.
 */
package com.google.android.libraries.navigation.internal.nd;

import android.view.animation.AnimationUtils;

public final class b_2 implements a_2 {
   @Override
   public final long a() {
      return AnimationUtils.currentAnimationTimeMillis();
   }
}

/*
 * Click listener that passes every tap on its view to the click handler in d_2's field b by
 * calling l().
 */
package com.google.android.libraries.navigation.internal.tr;

import android.view.View;

public final class a_2 implements View.OnClickListener {
   public final d_2 a;

   public a_2(d_2 owner) {
      this.a = owner;
   }

   @Override
   public final void onClick(View view) {
      this.a.b.l();
   }
}

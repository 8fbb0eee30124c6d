/*
 * Dialog button handler that calls a(true) on its bb_2 whatever button was pressed.
 */
package com.google.android.libraries.navigation.internal.wi;

import android.content.DialogInterface;

public final class ax_2 implements DialogInterface.OnClickListener {
  public final bb_2 a;

  public ax_2(bb_2 fragment) {
    this.a = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    this.a.a(true);
  }
}

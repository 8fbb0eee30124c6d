/*
 * Dialog button handler that ignores which button was pressed and calls a(true) on the stored
 * bb_2.
 */
package com.google.android.libraries.navigation.internal.wi;

import android.content.DialogInterface;

public final class ay_2 implements DialogInterface.OnClickListener {
  public final bb_2 a;

  public ay_2(bb_2 fragment) {
    this.a = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    this.a.a(true);
  }
}

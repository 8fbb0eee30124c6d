/*
 * Dialog button handler that finishes and removes the fragment's activity task and then ends the
 * process with exit status 0, whatever button was pressed.
 */
package com.google.android.libraries.navigation.internal.wi;

import android.content.DialogInterface;

public final class aw_2 implements DialogInterface.OnClickListener {
  public final bb_2 a;

  public aw_2(bb_2 fragment) {
    this.a = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    this.a.getActivity().finishAndRemoveTask();
    System.exit(0);
  }
}
